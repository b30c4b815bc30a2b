/*
 * Glide RequestManager subclass that makes each builder a DramaRequestBuilder and stores default
 * options only as DramaRequestOptions, so code that casts later finds the expected subclasses.
 */
package analytics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kc.g_2;

public final class DramaRequestManager extends RequestManager {

    public DramaRequestManager(Glide glide, hc.g_2 lifecycle, hc.n_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public final RequestBuilder as(Class cls) {
        // Every typed request, including the Drawable one from e(), starts here and gets this
        // manager plus the inherited b and c.
        return new DramaRequestBuilder(b, this, cls, c);
    }

    @Override
    public final void r(g_2 requestOptions) {
        // A plain options object is first merged into a new DramaRequestOptions, so the options
        // that get stored are never the base type.
        if (requestOptions instanceof DramaRequestOptions) {
            super.r(requestOptions);
        } else {
            super.r(new DramaRequestOptions().applyRequestOptions(requestOptions));
        }
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (DramaRequestBuilder) super.load(uri);
    }

    @Override
    public final RequestBuilder load(Object obj) {
        return (DramaRequestBuilder) super.load(obj);
    }

    @Override
    public final RequestBuilder load(Integer num) {
        return (DramaRequestBuilder) super.load(num);
    }

    @Override
    public final RequestBuilder load(String str) {
        return (DramaRequestBuilder) super.load(str);
    }

    @Override
    public final RequestBuilder d() {
        return (DramaRequestBuilder) super.d();
    }

    @Override
    public final RequestBuilder e() {
        return (DramaRequestBuilder) as(Drawable.class);
    }
}
