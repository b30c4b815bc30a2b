/*
 * Extends Glide's RequestBuilder and overrides each chainable option and load method shown here to
 * cast the result to DramaRequestBuilder. That way a call chain such as load(url) followed by
 * option calls keeps the subclass type and does not fall back to the base type. Most overrides
 * just call the matching super method. A few route through a different inherited method: H, L_3,
 * O_3, X or A. Each cast succeeds only if the inherited method returns a DramaRequestBuilder,
 * meaning this builder or a copy of it. DramaRequestManager.as creates these builders.
 */
package analytics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import bc.m_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import sb.j_2;
import sb.o;

public final class DramaRequestBuilder extends RequestBuilder {

    public DramaRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final kc.a_2 A(j_2 option, Object value) {
        return (DramaRequestBuilder) super.A(option, value);
    }

    @Override
    public final kc.a_2 B(com.bumptech.glide.load.Key cacheKey) {
        return (DramaRequestBuilder) super.B(cacheKey);
    }

    @Override
    public final kc.a_2 C() {
        return (DramaRequestBuilder) super.C();
    }

    @Override
    public final kc.a_2 D(Resources.Theme theme) {
        return (DramaRequestBuilder) super.D(theme);
    }

    @Override
    public final kc.a_2 G(o transformation) {
        // Passes true as the second argument of H, so G and H with true give the same result.
        return (DramaRequestBuilder) H(transformation, true);
    }

    @Override
    public final kc.a_2 J() {
        return (DramaRequestBuilder) super.J();
    }

    @Override
    public final RequestBuilder K(kc.f_2 requestListener) {
        return (DramaRequestBuilder) super.K(requestListener);
    }

    @Override
    public final RequestBuilder L_3(kc.a_2 options) {
        return (DramaRequestBuilder) super.L_3(options);
    }

    @Override
    public final RequestBuilder O_3() {
        return (DramaRequestBuilder) super.O_3();
    }

    @Override
    public final RequestBuilder P(RequestBuilder requestBuilder) {
        return (DramaRequestBuilder) super.P(requestBuilder);
    }

    @Override
    public final RequestBuilder S(kc.f_2 requestListener) {
        return (DramaRequestBuilder) super.S(requestListener);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (DramaRequestBuilder) super.load(uri);
    }

    @Override
    public final RequestBuilder load(Integer num) {
        return (DramaRequestBuilder) super.load(num);
    }

    @Override
    public final RequestBuilder load(Object obj) {
        // Both load(Object) and load(String) go through X and not through super.load, so every
        // model type ends in the same inherited path.
        return (DramaRequestBuilder) X(obj);
    }

    @Override
    public final RequestBuilder load(String str) {
        return (DramaRequestBuilder) X(str);
    }

    @Override
    public final RequestBuilder Y(RequestBuilder requestBuilder) {
        return (DramaRequestBuilder) super.Y(requestBuilder);
    }

    @Override
    public final kc.a_2 a(kc.a_2 options) {
        // Merges options through L_3, the builder-level apply, so a() and L_3() give the same
        // result on this class.
        return (DramaRequestBuilder) super.L_3(options);
    }

    @Override
    public final kc.a_2 c() {
        return (DramaRequestBuilder) super.c();
    }

    @Override
    public final Object clone() {
        // clone() and e_5() both come down to O_3, so every copy made of this builder is built the
        // same way.
        return (DramaRequestBuilder) super.O_3();
    }

    @Override
    public final kc.a_2 e_5() {
        return (DramaRequestBuilder) super.O_3();
    }

    @Override
    public final kc.a_2 f(Class cls) {
        return (DramaRequestBuilder) super.f(cls);
    }

    @Override
    public final kc.a_2 g(ub.j_2 cacheStrategy) {
        return (DramaRequestBuilder) super.g(cacheStrategy);
    }

    @Override
    public final kc.a_2 j() {
        return (DramaRequestBuilder) super.j();
    }

    @Override
    public final kc.a_2 k(m_2 strategy) {
        // Stores the strategy as the value of option m_2.g through A, so it follows the same path
        // as any other option set with A.
        return (DramaRequestBuilder) A(m_2.g, strategy);
    }

    @Override
    public final kc.a_2 l() {
        return (DramaRequestBuilder) super.l();
    }

    @Override
    public final kc.a_2 m(Drawable drawable) {
        return (DramaRequestBuilder) super.m(drawable);
    }

    @Override
    public final kc.a_2 p() {
        // Sets the inherited flag q and returns this builder itself, without calling super and
        // without making a copy.
        q = true;
        return this;
    }

    @Override
    public final kc.a_2 q() {
        return (DramaRequestBuilder) super.q();
    }

    @Override
    public final kc.a_2 r() {
        return (DramaRequestBuilder) super.r();
    }

    @Override
    public final kc.a_2 s() {
        return (DramaRequestBuilder) super.s();
    }

    @Override
    public final kc.a_2 u(int i, int i2) {
        return (DramaRequestBuilder) super.u(i, i2);
    }

    @Override
    public final kc.a_2 v() {
        return (DramaRequestBuilder) super.v();
    }

    @Override
    public final kc.a_2 w(Drawable drawable) {
        return (DramaRequestBuilder) super.w(drawable);
    }

    @Override
    public final kc.a_2 x(Priority priority) {
        return (DramaRequestBuilder) super.x(priority);
    }
}
