/*
 * A coroutine exception handler that, on Android below API 28, passes each exception to the
 * handler returned by Thread's getUncaughtExceptionPreHandler, and does nothing on newer versions.
 * The reflective Method is looked up on the first exception handled and stored in _preHandler,
 * which holds the instance itself until then, so later calls skip the lookup. If the lookup
 * throws, or finds a method that is not both public and static, null is stored, and later
 * exceptions are ignored.
 */
package app.coroutine.handler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.Nullable;

import q30.c0_2;
import q30.d0_2;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements d0_2 {
    /**
     * Holds this instance as the unresolved marker, then the Method that was found or null;
     * volatile so that other threads see the stored result.
     */
    @Nullable
    private volatile Object _preHandler;

    public PreHandlerExceptionHandler() {
        super(c0_2.b);
        this._preHandler = this;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) throws IllegalAccessException,
            InvocationTargetException {
        Method method;
        // Below API 28, forward the exception to the platform's pre-handler, looked up once by reflection and cached.
        if (Build.VERSION.SDK_INT < 28) {
            Object obj = this._preHandler;
            if (obj != this) {
                method = (Method) obj;
            } else {
                Method method2;
                try {
                    method2 = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    int modifiers = method2.getModifiers();
                    // A non-static method could not be invoked with the null receiver used below,
                    // so it is treated as absent.
                    if (!Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers)) {
                        method2 = null;
                    }
                } catch (Throwable unused) {
                    method2 = null;
                }
                this._preHandler = method2;
                method = method2;
            }
            if (method != null) {
                obj = method.invoke(null, new Object[0]);
            } else {
                obj = null;
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler2;
            if (obj instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler2 = (Thread.UncaughtExceptionHandler) obj;
            } else {
                uncaughtExceptionHandler2 = null;
            }
            if (uncaughtExceptionHandler2 != null) {
                uncaughtExceptionHandler2.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
