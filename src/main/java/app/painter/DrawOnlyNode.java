package app.painter;

import app.render.r0_2;
import app.render.r_2;

import b1.o;

import kotlin.jvm.functions.Function1;

/**
 * Draw node that only runs its block on the draw scope.
 */
public final class DrawOnlyNode extends o implements r_2 {
    public  Function1 block;

    @Override
    public final void f(r0_2 drawScope) {
        // Unlike LambdaDrawNode, this never calls drawScope.a() after the block.
        this.block.invoke(drawScope);
    }
}
