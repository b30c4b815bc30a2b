package tasks;

import com.google.android.gms.tasks.Task;

/** Starts a task and gives it. */
public interface TaskCallable {
    Task<?> call() throws Exception;
}
