// Stand-in for an obfuscated Jetpack Compose graphics class (Compose is not on the class path here): called members only.
package i1;

/** A drawing canvas; clipRect limits later drawing to a rectangle (clipOp 1 intersects). */
public interface o {
    void clipRect(float left, float top, float right, float bottom, int clipOp);
}
