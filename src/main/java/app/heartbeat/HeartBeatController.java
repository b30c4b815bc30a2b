package app.heartbeat;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

import app.analytics.Analytics;
import app.core5.StorageFactory;
import app.provider.ProviderFactory;
import di.provider.LazyProvider;

/**
 * A class that can persist and flush heart beat result entries.
 *
 */
public final class HeartBeatController implements HeartBeatProvider, HeartBeatRecorder {

  public final LazyProvider store;
  public final Set heartBeatKeys;
  public final Executor executor;
  public final ProviderFactory provider;
  public final Context context;

  public HeartBeatController(
      Context applicationContext,
      String persistenceKey,
      Set heartbeatTags,
      ProviderFactory heartbeatInfo,
      Executor postAfterRecordExecutor) {
    this.store =
        new LazyProvider(
            new StorageFactory(applicationContext, persistenceKey));
    this.heartBeatKeys = heartbeatTags;
    this.executor = postAfterRecordExecutor;
    this.provider = heartbeatInfo;
    this.context = applicationContext;
  }

  /** Returns a task yielding the heart beat payload, or an empty string when disabled. */
  public Task getHeartBeatPayload() {

    boolean shouldStorePayload = Analytics.isEnabled(context);
    if (!shouldStorePayload) {
      return Tasks.forResult("");
    }

    // Return the payload
    return Tasks.call(executor, new HeartBeatTask(this, 0));
  }

  /**
   * Adds the current heart beat to the store when there are heart beat keys and it is enabled.
   */
  public void recordHeartBeat() {

    if (heartBeatKeys.size() <= 0) {
      Tasks.forResult(null);
      return;
    }

    boolean shouldStorePayload = Analytics.isEnabled(context);
    if (!shouldStorePayload) {
      Tasks.forResult(null);
      return;
    }

    // Store the heart beat
    Tasks.call(executor, new HeartBeatTask(this, 1));
  }
}
