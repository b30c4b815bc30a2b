/*
 * Implements i43's a(Method, TimestampBuilder) in three steps. It first writes placeholder values
 * into three fields of the id_2 held by the builder, then invokes the method reflectively with no
 * arguments, and finally copies the returned string, long and string into those same fields. Each
 * field write ORs a bit into one of three flag values before calling the setter: 1 through o/D,
 * 0x20 through p/E, and 0x400 through q/F. Both write phases lock the builder, but the reflective
 * call runs outside the lock.
 */
package app.core;

import ads_mobile_sdk.i43;
import ads_mobile_sdk.qc3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveBuilderInvoker extends i43{

    @Override
    public final void a(Method method, TimestampBuilder builder) throws IllegalAccessException, InvocationTargetException {
        // Reset the three fields before the reflective call.
        synchronized (builder) {
            // If the invoke below throws, the three fields keep these placeholder values.
            builder.b();
            ads_mobile_sdk.id_2 message = (ads_mobile_sdk.id_2) builder.b_4;
            message.getClass();
            ads_mobile_sdk.id_2.D(message, ads_mobile_sdk.id_2.o(message) | 1);
            ads_mobile_sdk.id_2.Z(message, "");
            builder.b();
            ads_mobile_sdk.id_2 message1 = (ads_mobile_sdk.id_2) builder.b_4;
            ads_mobile_sdk.id_2.E(message1, ads_mobile_sdk.id_2.p(message1) | 0x20);
            ads_mobile_sdk.id_2.L(message1, 0L);
            builder.b();
            ads_mobile_sdk.id_2 message2 = (ads_mobile_sdk.id_2) builder.b_4;
            message2.getClass();
            ads_mobile_sdk.id_2.F(message2, ads_mobile_sdk.id_2.q(message2) | 0x400);
            ads_mobile_sdk.id_2.N(message2, "");
        }
        // The receiver is ignored only when the method is static, and a null argument array means
        // no arguments. The result must be an Object[] holding a String, a Long and a String in
        // slots 0 to 2.
        Object[] results = (Object[]) method.invoke("", (Object[]) null);
        // Throws NullPointerException if the method returned null, before the second lock is
        // taken.
        results.getClass();
        // Store the string, long and string returned by the call.
        synchronized (builder) {
            String first = (String) results[0];
            builder.b();
            ads_mobile_sdk.id_2 message = (ads_mobile_sdk.id_2) builder.b_4;
            message.getClass();
            first.getClass();
            ads_mobile_sdk.id_2.D(message, ads_mobile_sdk.id_2.o(message) | 1);
            ads_mobile_sdk.id_2.Z(message, first);
            // Unboxing throws NullPointerException if slot 1 is null. A value that is not a Long
            // throws ClassCastException.
            long longValue = (Long) results[1];
            builder.b();
            ads_mobile_sdk.id_2 message1 = (ads_mobile_sdk.id_2) builder.b_4;
            ads_mobile_sdk.id_2.E(message1, ads_mobile_sdk.id_2.p(message1) | 0x20);
            ads_mobile_sdk.id_2.L(message1, longValue);
            String third = (String) results[2];
            builder.b();
            ads_mobile_sdk.id_2 message2 = (ads_mobile_sdk.id_2) builder.b_4;
            message2.getClass();
            third.getClass();
            ads_mobile_sdk.id_2.F(message2, ads_mobile_sdk.id_2.q(message2) | 0x400);
            ads_mobile_sdk.id_2.N(message2, third);
        }
    }

    /**
     * Passes all five arguments unchanged to the i43 constructor.
     */
    public ReflectiveBuilderInvoker(
            String className,
            String methodName,
            TimestampBuilder builder,
            InvokerContext context,
            qc3 qc) {
        super(className, methodName, builder, context, qc);
    }
}
