// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import kotlin.jvm.functions.Function2;

/** The suspend block that loads one media url through the repository; run on the IO dispatcher. */
public final class l_2 implements Function2<Object, Object, Object> {
    public final String url;
    public final m_2 repository;
    public final Object continuation;
    public final int label;

    public l_2(String url, m_2 repository, Object continuation, int label) {
        this.url = url;
        this.repository = repository;
        this.continuation = continuation;
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return repository.a(url);
    }
}
