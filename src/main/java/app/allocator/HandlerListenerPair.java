/*
 * Pairs an EventListener with a Handler; only the released flag is mutable, and it starts out
 * false.
 */
package app.allocator;

import android.os.Handler;

public final class HandlerListenerPair {
  public final Handler handler;
  public final app.player.EventListener listener;
  public boolean released;

  public HandlerListenerPair(Handler handler, app.player.EventListener listener) {
    this.handler = handler;
    this.listener = listener;
  }
}
