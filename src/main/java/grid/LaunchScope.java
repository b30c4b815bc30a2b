package grid;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope layout work is launched in. */
public interface LaunchScope extends CoroutineScope {
}
