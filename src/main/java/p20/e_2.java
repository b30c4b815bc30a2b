package p20;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import q30.b0_2;
import q30.c0_2;
import q30.g0_2;
import q30.j2_2;

/**
 * Lazy value factory of an engine; the id picks which value is built.
 */
public final class e_2 implements Function0 {
    public final int b;
    public final f_2 c;

    public e_2(f_2 engine, int id) {
        b = id;
        c = engine;
    }

    @Override
    public final Object invoke() {
        // Id 0 returns Dispatchers.IO; any other id builds a new context from a j2_2, c.b's value and
        // the name ktor-android-context.
        switch (b) {
            case 0:
                return kotlinx.coroutines.Dispatchers.getIO();
            default:
                return CoroutineContext.Element.DefaultImpls.plus(new j2_2(null), new d30.e_2(c0_2.b))
                        .plus((b0_2) c.b.getValue()).plus(new g0_2("ktor-android-context"));
        }
    }
}
