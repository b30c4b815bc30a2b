/*
 * Stores five untyped values, a flag and a kind code, and when run casts them and forwards them to
 * a listener call chosen by kind. The first constructor stores the fields as given. The second
 * fixes kind to 0 and fills the slots that the pz0 branch reads. In run, kind 0 calls pz0.a, and
 * kinds 1 to 3 and every other value call onLoadError on a listener taken from target or key. The
 * caller must pair each kind with matching object types, or run throws ClassCastException.
 */
package app.core;

import ads_mobile_sdk.pz0;

import android.util.Pair;

import java.io.IOException;
import java.io.Serializable;

/**
 * Delivers a stored callback when run.
 *
 * <p>{@code kind} selects which listener is called with the stored values.
 */
public final class DispatchRunnable2 implements Runnable {
  public final Object target;
  public final Object key;
  public final Object tag;
  public final Object data;
  /**
   * Holds a byte array for kind 0 and an IOException for the other kinds. Both are Serializable,
   * so one field covers them.
   */
  public final Serializable payload;
  public final boolean flag;
  public final int kind;

  public DispatchRunnable2(
          Object target, Object key, Object tag, Object data, IOException payload, boolean flag, int kind) {
    this.kind = kind;
    this.target = target;
    this.key = key;
    this.tag = tag;
    this.data = data;
    this.payload = payload;
    this.flag = flag;
  }

  /**
   * The message goes into tag and sessionKey goes into data, which is the slot order that case 0
   * reads back.
   */
  public DispatchRunnable2(
          pz0 eventListener,
          String requestTag,
          request.RequestConfig sessionKey,
          boolean handled,
          String message,
          byte[] bytes) {
    kind = 0;
    target = eventListener;
    key = requestTag;
    data = sessionKey;
    flag = handled;
    tag = message;
    payload = bytes;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        ((pz0) target).a((String) key, (request.RequestConfig) data, flag, (String) tag, (byte[]) payload);
        return;
      case 1: {
        // In this branch target is the cache entry, and its index and trackInfo become the first
        // two listener arguments. The listener itself comes from key.
        media.CacheEntry entry = (media.CacheEntry) target;
        media.LoadState loadState = (media.LoadState) tag;
        media.RetryPolicy retryPolicy = (media.RetryPolicy) data;
        IOException error = (IOException) payload;
        int index = entry.index;
        media.TrackInfo trackInfo = entry.trackInfo;
        ((media.LoadErrorListener) key).onLoadError(index, trackInfo, loadState, retryPolicy, error, flag);
        return;
      }
      // Here key is a Pair whose first and second become the first two arguments. The listener is
      // reached through target's owner.
      case 2:
        ((events.SourceEventListener) ((session.SessionHolder) target).owner.listener).onLoadError(((Pair<Integer, androidx.media3.exoplayer.source.h0_2>) key).first, ((Pair<Integer, androidx.media3.exoplayer.source.h0_2>) key).second, (androidx.media3.exoplayer.source.y_2) tag, (androidx.media3.exoplayer.source.d0_2) data, (IOException) payload, flag);
        return;
      case 3:
        ((listeners.AdSourceListener) ((chunk.ChunkSource) target).owner.listener).onLoadError(((Pair<Integer, app.dispatch3.WindowInfo>) key).first, ((Pair<Integer, app.dispatch3.WindowInfo>) key).second, (app.dispatch3.MediaPeriodId) tag, (androidx.media3.exoplayer.source.d0_2) data, (IOException) payload, flag);
        return;
      // Handles kind 4 and any kind outside 0 to 3. The listener comes through target's primary
      // holder and its collector.
      default:
        ((loading.LoadListener) ((player.SourceHolder) ((mediation.MintegralAdapterCallbacks) target).primary).collector).onLoadError(((Pair<Integer, media.TrackInfo>) key).first, ((Pair<Integer, media.TrackInfo>) key).second, (media.LoadState) tag, (media.RetryPolicy) data, (IOException) payload, flag);
    }
  }
}
