/*
 * Runs when a worker's execution finishes with an optional error. A WorkStoppedException stops the
 * worker with the exception's reason, and stopper must then be non-null. When tracing is on and a
 * trace name is set, it ends the async trace section, keyed by the work spec's hash code. From API
 * 29 this goes through AsyncTraceCompat. Older releases invoke Trace.asyncTraceEnd by reflection,
 * caching the looked-up method in a static field. Reflection failures are passed to an error hook
 * instead of being thrown.
 */
package app.support2

import android.os.Build
import android.os.Trace

import com.moloco.sdk.internal.publisher.k0_2

import kotlin.jvm.functions.Function1

import tracing.AsyncTraceCompat
import workcore.BaseWorker

class WorkFailureHandler(
    val stopper: BaseWorker?,
    val traced: Boolean,
    val traceName: String?,
    val workerWrapper: WorkerParams?
) : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        if (error is WorkStoppedException) {
            stopper!!.stop(error.reason)
        }
        if (traced) {
            val methodName = traceName
            if (methodName != null) {
                val wrapper = workerWrapper!!
                // Equal work specs give the same cookie, and the same value is used on both API
                // paths.
                val hashCode: Int = wrapper.workSpec.hashCode()
                if (Build.VERSION.SDK_INT >= 29) {
                    AsyncTraceCompat.endAsyncSection(hashCode, k0_2.c0(methodName))
                } else {
                    val sectionName = k0_2.c0(methodName)
                    // Below API 29 the hidden Trace.asyncTraceEnd is called through reflection
                    try {
                        if (k0_2.e == null) {
                            k0_2.e = Trace::class.java.getMethod(
                                "asyncTraceEnd",
                                Long::class.javaPrimitiveType,
                                String::class.java,
                                Int::class.javaPrimitiveType
                            )
                        }
                        k0_2.e.invoke(null, k0_2.b_4, sectionName, hashCode)
                    } catch (e: Exception) {
                        k0_2.A("asyncTraceEnd", e)
                    }
                }
            }
        }
    }
}
