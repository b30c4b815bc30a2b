/*
 * A lazily created singleton that hands each reported throwable to the CoreService held in the
 * bridge's container. The throwable is wrapped in a MultiTask and run on that service's dispatcher
 * executor. While webViewBridge is null, reports are dropped.
 */
package app.lifecycle;

import app.bridge.BridgeContainer;
import app.dispatch5.MultiTask;

import app.runtime.CoreService;

import com.unity3d.services.core.webview.b_2;

import java.util.Collections;
import java.util.Map;

public final class ErrorReporter {
    public static final AppLogger2 logger = AppLogger2.forClass(ErrorReporter.class);
    public static volatile ErrorReporter instance;
    public b_2 webViewBridge;

    /**
     * Double-checked locking: the volatile instance lets threads that skip the lock see a fully
     * built object, and the second check inside the lock prevents a second instance.
     */
    public static ErrorReporter getInstance() {
        if (instance == null) {
            synchronized (ErrorReporter.class) {
                if (instance == null) {
                    instance = new ErrorReporter();
                }
            }
        }
        return instance;
    }

    public final void reportError(Throwable throwable) {
        b_2 webViewBridge = this.webViewBridge;
        if (webViewBridge != null) {
            CoreService coreService = ((BridgeContainer) webViewBridge.c).service;
            Map emptyMap = Collections.EMPTY_MAP;
            coreService.taskDispatcher.executor.execute(new MultiTask(coreService, throwable));
        }
    }
}
