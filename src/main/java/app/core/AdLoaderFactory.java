/*
 * Final subclass of ro_2 that adds no behavior: its only constructor passes the application
 * Context, a WorkerScope, a SuspendingProcessor, a MessageObserver and the given si0, hq0, dr2,
 * f0_2 and a2_2 collaborators to the superclass unchanged and in the same order.
 */
package app.core;

import ads_mobile_sdk.a2_2;
import ads_mobile_sdk.dr2;
import ads_mobile_sdk.f0_2;
import ads_mobile_sdk.hq0;
import ads_mobile_sdk.ro_2;
import ads_mobile_sdk.si0;

import android.content.Context;

import app.scope.WorkerScope;

public final class AdLoaderFactory
    extends ro_2 {
  public AdLoaderFactory(
      Context appContext,
      WorkerScope coroutineScope,
      SuspendingProcessor signalPipeline,
      si0 asyncContextStorageController,
      MessageObserver messageObserver,
      hq0 service,
      dr2 signalLabeler,
      f0_2 adLoaderBridge,
      a2_2 taskExecutor) {
    super(
        appContext,
        coroutineScope,
        signalPipeline,
        asyncContextStorageController,
        messageObserver,
        service,
        signalLabeler,
        adLoaderBridge,
        taskExecutor);
  }
}
