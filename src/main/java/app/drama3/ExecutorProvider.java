package app.drama3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorProvider {

	public static final ExecutorProvider instance;

	// the Android provider is used when android.os.Build is on the class path
	static {
		ExecutorProvider provider;
		try {
			// On a plain JVM this lookup throws, and newExecutor then returns a new cached thread
			// pool on every call.
			Class.forName("android.os.Build");
			provider = new AndroidExecutorProvider();
		} catch (ClassNotFoundException e) {
			provider = new ExecutorProvider();
		}
		instance = provider;
	}

	public Executor newExecutor() {
		return Executors.newCachedThreadPool();
	}
}
