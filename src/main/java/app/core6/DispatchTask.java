/*
 * Packages a push target, a payload and a mode into a Runnable, so delivery can be handed to any
 * executor. When run, it passes the payload to the target's deliver method, and it does so for
 * every mode value.
 */
package app.core6;

import app.payload.PushPayload;

import app.push.PushTarget;

public final class DispatchTask implements Runnable {
  public final int mode;
  public final PushTarget target;
  public final PushPayload payload;

  public DispatchTask(PushTarget target, PushPayload payload, int mode) {
    this.mode = mode;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        target.deliver(payload);
        break;
      default:
        target.deliver(payload);
        break;
    }
  }
}
