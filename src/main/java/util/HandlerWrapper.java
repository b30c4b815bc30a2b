package util;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/** A player thread's handler; recycles the messages sent to the player's handlers. */
public final class HandlerWrapper {
    private static final ArrayList<SystemMessage> POOL = new ArrayList<>(50);

    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public static SystemMessage obtainSystemMessage() {
        synchronized (POOL) {
            return POOL.isEmpty() ? new SystemMessage() : POOL.remove(POOL.size() - 1);
        }
    }

    static void recycle(SystemMessage message) {
        synchronized (POOL) {
            if (POOL.size() < 50) {
                POOL.add(message);
            }
        }
    }

    /** A platform message waiting to be sent; returned to the pool once sent. */
    public static final class SystemMessage {
        public Message message;

        public void sendToTarget() {
            Message toSend = message;
            message = null;
            toSend.sendToTarget();
            recycle(this);
        }
    }
}
