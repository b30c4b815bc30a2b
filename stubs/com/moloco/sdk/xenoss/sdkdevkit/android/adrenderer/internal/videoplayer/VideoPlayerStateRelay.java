// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer;

import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoPlayerStateRelay {
    public final Events events = new Events();

    /** Hands each posted player state to the registered listeners. */
    public static final class Events {
        private final CopyOnWriteArrayList<kotlin.jvm.functions.Function1<Object, ?>> listeners = new CopyOnWriteArrayList<>();
        public volatile Object last;

        public void post(Object state) {
            last = state;
            for (kotlin.jvm.functions.Function1<Object, ?> l : listeners) {
                l.invoke(state);
            }
        }

        public void add(kotlin.jvm.functions.Function1<Object, ?> listener) {
            listeners.add(listener);
        }
    }
}
