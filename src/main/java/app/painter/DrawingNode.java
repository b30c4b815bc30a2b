package app.painter;

import app.render.r0_2;

import b1.n_2;

/**
 * A node that draws into a draw scope.
 */
public interface DrawingNode extends n_2 {
    /**
     * The only member declared here; the rest comes from the supertype.
     */
    void draw(r0_2 drawScope);
}
