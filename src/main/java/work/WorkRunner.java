package work;

import taskexec.BackgroundTaskExecutor;
import workspec.WorkDefinition;

/** Runs one worker for one work spec; built from the processor's runner builder. */
public class WorkRunner {
    public final WorkDefinition workSpec;
    public final BackgroundTaskExecutor taskExecutor;
    public final Object extras;

    public WorkRunner(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.z_2 builder) {
        this.workSpec = (WorkDefinition) builder.workSpec;
        this.taskExecutor = builder.taskExecutor;
        this.extras = builder.i;
    }
}
