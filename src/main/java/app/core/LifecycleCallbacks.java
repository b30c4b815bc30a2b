/*
 * Three lifecycle hooks that each take a Continuation. Every default returns Unit.INSTANCE at
 * once, so implementers override only the hooks they need.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LifecycleCallbacks {
  default Object onStart(Continuation<? super Unit> $completion) {
    return Unit.INSTANCE;
  }

  default Unit onStop(Continuation<? super Unit> $completion) {
    return Unit.INSTANCE;
  }

  default Unit onDestroy(Continuation<? super Unit> $completion) {
    return Unit.INSTANCE;
  }
}
