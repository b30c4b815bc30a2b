/*
 * Runs one of two heart beat jobs for a HeartBeatController on whichever executor calls it. Both
 * branches take the controller's monitor and then the store's monitor, in that order. Payload mode
 * reads every stored result, queues a store operation, and returns a compressed, encoded JSON
 * summary. The other mode queues a record of the provider's current user agent under the date
 * formatted from the current time.
 */
package app.heartbeat;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import app.adapter.ItemSource;
import app.cache.disk.SwitchFunction;
import app.key.EncodedKey;
import app.lifecycle.LifecycleUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Builds the heart beat payload (mode 0) or records a heart beat (any other mode). */
public final class HeartBeatTask implements Callable {
  public final int mode;
  public final HeartBeatController controller;

  public HeartBeatTask(HeartBeatController controller, int mode) {
    this.mode = mode;
    this.controller = controller;
  }

  @Override
  public Object call() throws IOException, JSONException {
    // Mode 0 builds the payload; every other value, including negatives, goes to the recording
    // branch.
    switch (mode) {
      case 0:
        synchronized (controller) {
          HeartBeatStore store = (HeartBeatStore) controller.store.get();
          ArrayList storedHeartBeatResults = store.getAllHeartBeats();
          synchronized (store) {
            store.storage.execute(new SwitchFunction(store, 23));
          }
          JSONArray array = new JSONArray();

          // Serialize each stored heart beat result.
          for (int i = 0; i < storedHeartBeatResults.size(); i++) {
            HeartBeatResult subItem = (HeartBeatResult) storedHeartBeatResults.get(i);
            JSONObject jsonItem = new JSONObject();
            jsonItem.put("agent", subItem.userAgent);
            jsonItem.put("dates", new JSONArray(subItem.usedDates));
            array.put(jsonItem);
          }
          // Resulting shape: {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"}. An empty
          // store still yields an empty heartbeats array.
          JSONObject root = new JSONObject();
          root.put("heartbeats", array);
          root.put("version", "2");

          ByteArrayOutputStream bArrayOutputStream = new ByteArrayOutputStream();
          // Bytes flow from gzip to Base64 to the buffer. Try-with-resources closes gzip first,
          // which writes its trailer, and then Base64, which emits its last characters, so the
          // buffer is complete only after this block.
          try (Base64OutputStream base64OutputStream =
                  new Base64OutputStream(
                      bArrayOutputStream, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
              GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
            gzipOutputStream.write(root.toString().getBytes("UTF-8"));
          }
          return new String(bArrayOutputStream.toString("UTF-8"));
        }
      default:
        synchronized (controller) {
          HeartBeatStore store = (HeartBeatStore) controller.store.get();
          // The timestamp is read once, so the formatted date and the queued record both refer to
          // the same instant.
          long now = System.currentTimeMillis();
          String currentUserAgent = ((ItemSource) controller.provider.get()).getKey();
          synchronized (store) {
            String date = store.formatDate(now);

            EncodedKey key = LifecycleUtils.toEncodedKey(currentUserAgent);

            // The record is queued while the store lock is held, and the method returns null
            // because recording has no result.
            store.storage.execute(new RecordHeartBeatTask(store, date, currentUserAgent, key));
            return null;
          }
        }
    }
  }
}
