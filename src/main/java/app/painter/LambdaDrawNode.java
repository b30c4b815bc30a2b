package app.painter;

import app.render.r0_2;
import app.render.r_2;

import b1.o;

import kotlin.jvm.functions.Function1;

/**
 * Draw node that runs its block on the draw scope and then continues drawing.
 */
public final class LambdaDrawNode extends o implements r_2 {
    public Function1 block;

    @Override
    public final void f(r0_2 drawScope) {
        // Order matters: block runs before drawScope.a(). DrawOnlyNode omits that call.
        this.block.invoke(drawScope);
        drawScope.a();
    }
}
