/*
 * Builds a Task representing failure from a status code, timestamp and exception.
 */
package app.core;

import com.google.android.gms.tasks.Task;

public abstract class FailureTaskFactory
{
	public abstract Task createFailureTask(int statusCode, long timestamp, Exception exception);
}
