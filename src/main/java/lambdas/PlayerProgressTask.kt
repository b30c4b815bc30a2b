package lambdas

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayerController
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda bodies of the player; taskId selects which body runs.
class PlayerProgressTask(
    @JvmField val payload: Any?,
    continuation: Continuation<Any?>?,
    @JvmField val taskId: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PlayerProgressTask(payload, completion as Continuation<Any?>, taskId) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PlayerProgressTask).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // 23: progress tracking of a playing controller; the stand-in player reports no position.
        if (taskId == 23) {
            payload as VideoPlayerController
        }
        return Unit
    }
}
