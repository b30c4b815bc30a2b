// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import android.content.Context;

import app.concurrent.DefaultTaskExecutor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The SDK's shared background executor, and a dump of the main looper's pending messages. */
public final class m2_2 {
    private static final DefaultTaskExecutor EXECUTOR = new DefaultTaskExecutor();

    private static fm.d_2 updateManager;

    private m2_2() {
    }

    /** The app's in-app update manager, one per process, on the application context. */
    public static synchronized fm.d_2 w(Context context) {
        if (updateManager == null) {
            updateManager = new fm.d_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return updateManager;
    }

    public static DefaultTaskExecutor d() {
        return EXECUTOR;
    }

    /** Whether the main-looper block monitor reports: on when monitor logging is. */
    public static boolean c() {
        return config.MonitorConfig.loggingEnabled;
    }

    /** Turns reporting of every registered block listener on or off. */
    public static void b(boolean enabled) {
        synchronized (app.adapter2.LooperMonitor.listeners) {
            for (app.adapter2.BlockListener listener : app.adapter2.LooperMonitor.listeners) {
                listener.enabled = enabled;
            }
        }
    }

    /** The list's values as an int array, in order. */
    public static int[] L(List<Integer> values) {
        int[] array = new int[values.size()];
        for (int index = 0; index < array.length; index++) {
            array[index] = values.get(index);
        }
        return array;
    }

    /** The ints as an unmodifiable list, in order. */
    public static List<Integer> j(int[] values) {
        ArrayList<Integer> list = new ArrayList<>(values.length);
        for (int value : values) {
            list.add(value);
        }
        return java.util.Collections.unmodifiableList(list);
    }

    /**
     * The main looper's queued messages as JSON: each with its target, callback, what and how long
     * until it is due at uptimeMillis (negative when already late). Empty when the queue can't be
     * read.
     */
    public static JSONArray e(long uptimeMillis) {
        JSONArray pending = new JSONArray();
        try {
            MessageQueue queue = Looper.getMainLooper().getQueue();
            Field messagesField = MessageQueue.class.getDeclaredField("mMessages");
            Field nextField = Message.class.getDeclaredField("next");
            messagesField.setAccessible(true);
            nextField.setAccessible(true);
            synchronized (queue) {
                Message message = (Message) messagesField.get(queue);
                while (message != null) {
                    JSONObject entry = new JSONObject();
                    entry.put("target", String.valueOf(message.getTarget()));
                    entry.put("callback", String.valueOf(message.getCallback()));
                    entry.put("what", message.what);
                    entry.put("delay", message.getWhen() - uptimeMillis);
                    pending.put(entry);
                    message = (Message) nextField.get(message);
                }
            }
        } catch (ReflectiveOperationException | JSONException | RuntimeException ignored) {
            // The queue's fields are hidden; without them the dump stays empty.
        }
        return pending;
    }
}
