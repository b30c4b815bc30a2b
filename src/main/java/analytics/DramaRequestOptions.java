/*
 * Options subclass whose overrides cast the inherited results to DramaRequestOptions, so chained
 * option calls keep the subclass type. DramaRequestManager.r relies on applyRequestOptions to
 * convert base options into this type. A few overrides route through H, A or e_5 and not through
 * the matching super method. Each cast succeeds only if the inherited method returns this object
 * or a DramaRequestOptions copy.
 */
package analytics;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import bc.m_2;

import com.bumptech.glide.Priority;

import kc.g_2;

import sb.j_2;
import sb.o;

public final class DramaRequestOptions extends g_2 {

    @Override
    public final kc.a_2 A(j_2 option, Object value) {
        return (DramaRequestOptions) super.A(option, value);
    }

    @Override
    public final kc.a_2 B(com.bumptech.glide.load.Key cacheKey) {
        return (DramaRequestOptions) super.B(cacheKey);
    }

    @Override
    public final kc.a_2 C() {
        return (DramaRequestOptions) super.C();
    }

    @Override
    public final kc.a_2 D(Resources.Theme theme) {
        return (DramaRequestOptions) super.D(theme);
    }

    /**
     * Passes true to H, so G is the same as H(transformation, true).
     */
    @Override
    public final kc.a_2 G(o transformation) {
        return (DramaRequestOptions) H(transformation, true);
    }

    @Override
    public final kc.a_2 J() {
        return (DramaRequestOptions) super.J();
    }

    /**
     * Copies the settings of a base options object onto this instance through the inherited a().
     * This is how DramaRequestManager.r turns plain options into this subclass.
     */
    public final DramaRequestOptions applyRequestOptions(g_2 requestOptions) {
        return (DramaRequestOptions) super.a(requestOptions);
    }

    @Override
    public final kc.a_2 a(kc.a_2 options) {
        return (DramaRequestOptions) super.a(options);
    }

    @Override
    public final kc.a_2 b() {
        return (DramaRequestOptions) super.b();
    }

    @Override
    public final Object clone() {
        // Copies go through e_5, so clone() and e_5() return the same kind of copy.
        return (DramaRequestOptions) super.e_5();
    }

    @Override
    public final kc.a_2 e_5() {
        return (DramaRequestOptions) super.e_5();
    }

    @Override
    public final kc.a_2 f(Class cls) {
        return (DramaRequestOptions) super.f(cls);
    }

    @Override
    public final kc.a_2 g(ub.j_2 cacheStrategy) {
        return (DramaRequestOptions) super.g(cacheStrategy);
    }

    @Override
    public final kc.a_2 k(m_2 strategy) {
        // Sets option m_2.g to the given strategy through A, the same path used for any other
        // option value.
        return (DramaRequestOptions) A(m_2.g, strategy);
    }

    @Override
    public final kc.a_2 l() {
        return (DramaRequestOptions) super.l();
    }

    @Override
    public final kc.a_2 m(Drawable drawable) {
        return (DramaRequestOptions) super.m(drawable);
    }

    @Override
    public final kc.a_2 p() {
        // Sets the inherited flag q directly and returns this object without calling super.
        q = true;
        return this;
    }

    @Override
    public final kc.a_2 q() {
        return (DramaRequestOptions) super.q();
    }

    @Override
    public final kc.a_2 r() {
        return (DramaRequestOptions) super.r();
    }

    @Override
    public final kc.a_2 s() {
        return (DramaRequestOptions) super.s();
    }

    @Override
    public final kc.a_2 u(int width, int height) {
        return (DramaRequestOptions) super.u(width, height);
    }

    @Override
    public final kc.a_2 v() {
        return (DramaRequestOptions) super.v();
    }

    @Override
    public final kc.a_2 w(Drawable drawable) {
        return (DramaRequestOptions) super.w(drawable);
    }

    @Override
    public final kc.a_2 x(Priority priority) {
        return (DramaRequestOptions) super.x(priority);
    }

    @Override
    public final kc.a_2 I(o[] transformations) {
        throw null;
    }
}
