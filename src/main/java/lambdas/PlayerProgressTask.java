package lambdas;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayerController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Suspend lambda bodies of the player; taskId selects which body runs.
public final class PlayerProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object payload;
    public final int taskId;

    public PlayerProgressTask(Object payload, Continuation<Object> continuation, int taskId) {
        super(2, continuation);
        this.payload = payload;
        this.taskId = taskId;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new PlayerProgressTask(payload, (Continuation<Object>) completion, taskId);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((PlayerProgressTask) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // 23: progress tracking of a playing controller; the stand-in player reports no position.
        if (taskId == 23) {
            VideoPlayerController controller = (VideoPlayerController) payload;
        }
        return Unit.INSTANCE;
    }
}
