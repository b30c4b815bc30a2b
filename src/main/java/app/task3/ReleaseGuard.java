/*
 * Flag object whose check throws IllegalStateException once released is true; the field is
 * volatile, so other threads see a release.
 */
package app.task3;

public final class ReleaseGuard {
    public volatile boolean released;

    public void checkNotReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
