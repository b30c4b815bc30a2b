/*
 * Supplies the executor used on Android, a MainThreadExecutor that posts each task to the main
 * looper.
 */
package app.drama3;

import java.util.concurrent.Executor;

public final class AndroidExecutorProvider extends ExecutorProvider {
	@Override
	public final Executor newExecutor() {
		return new MainThreadExecutor();
	}
}
