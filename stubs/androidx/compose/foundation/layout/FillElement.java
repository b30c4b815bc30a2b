// Stand-in for Jetpack Compose foundation (androidx.compose.foundation, not on the class path here): called members only.
package androidx.compose.foundation.layout;

/** A modifier element that makes its content fill the given fraction of the space it gets. */
public final class FillElement {
    public final float fraction;

    public FillElement(float fraction) {
        this.fraction = fraction;
    }
}
