package app.core3;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;

import app.analytics2.FirebaseTrackHandler;
import app.lifecycle.CrashHandler;
import app.settings.EventSettings;
import app.tracking.AdListenerRegistry;

import app.bridge.BridgeWrapper;
import app.core6.ComponentHolder;
import app.dispatch5.SwitchTask;
import app.frc.RemoteConfigHandler;
import app.lifecycle.ActivityCallbacks;
import app.lifecycle.AppContext;
import app.lifecycle.AppStateManager;
import app.misc.AppConstants;
import app.runtime.DelegatingHandler;
import config.RemoteConfig;
import config.RemoteConfigHelper;
import common.AppGlobals;
import feedbackconfig.FeedbackCallback;
import feedbackcore.FeedbackController;

// Base of the app's Application: publishes itself as the app delegate, installs the crash handler,
// sets up the event tracker and the feedback screens, tells its lifecycle listeners of the start
// (and, after an upgrade, of the version it came from), sets up the remote config (and tells the
// listeners when it is ready), and lets the subclass act once the framework is ready.
public abstract class BaseApplication extends Application {
    private static final String PREFS = "framework_config";
    private static final String KEY_VERSION_CODE = "version_code";

    public final ArrayList<LifecycleListener> lifecycleListeners = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppContext.application = this;
        AppContext.appDelegate = this;
        AppContext.context = this;
        AppGlobals.context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        int currentVersionCode = currentVersionCode();
        SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int previousVersionCode = prefs.getInt(KEY_VERSION_CODE, 0);
        if (previousVersionCode != currentVersionCode) {
            prefs.edit().putInt(KEY_VERSION_CODE, currentVersionCode).apply();
        }
        installCrashHandler();
        // The app's event tracker: each event goes to the track handlers registered here.
        AdListenerRegistry registry = AdListenerRegistry.getInstance();
        registry.setApplication(this);
        registry.addListener(new FirebaseTrackHandler(this, new EventSettings()));
        // The feedback screens' setup; their server is the "feedback.url" setting (a system property).
        FeedbackController.getInstance(this).init(new FeedbackCallback(new ProcessLifecycleHook(this)), System.getProperty("feedback.url"));
        // The app state manager follows the activities and the process (ProcessLifecycleOwner) to tell its listeners of a
        // return to the app.
        AppStateManager appState = AppStateManager.getInstance();
        appState.application = this;
        registerActivityLifecycleCallbacks(new ActivityCallbacks(appState, 0));
        // The remote config client; its server is the "remoteconfig.url" setting (a system property). Once the
        // client is up, its onReady (SwitchTask 13) sets the controller up over the values it holds.
        RemoteConfigHelper.remoteConfig = RemoteConfigHandler.create(this, System.getProperty("remoteconfig.url"));
        // Its localized keys are looked up in the app's region first.
        com.google.crypto.tink.shaded.protobuf.d_2 params = new com.google.crypto.tink.shaded.protobuf.d_2();
        params.d = AppConstants.getRegion(this);
        RemoteConfigHelper.controller = new DelegatingHandler(new ComponentHolder(0, RemoteConfig.getInstance(), params, this,
                new BridgeWrapper(this)));
        AppContext.post(new SwitchTask(13));
        for (int i = 0; i < lifecycleListeners.size(); i++) {
            lifecycleListeners.get(i).onCreate();
        }
        // A first install has no previous version and nothing to migrate.
        if (previousVersionCode > 0 && previousVersionCode < currentVersionCode) {
            for (int i = 0; i < lifecycleListeners.size(); i++) {
                lifecycleListeners.get(i).migrate(previousVersionCode);
            }
        }
    }

    // Uncaught exceptions are written to <external files dir>/logs/crash.txt (the developer screen's
    // "Send Crash Log" row shares it), then handed on to the handler that was installed before.
    private void installCrashHandler() {
        File dir = getExternalFilesDir(null);
        CrashHandler handler = CrashHandler.getInstance();
        handler.crashLogPath = new File(dir != null ? dir : getCacheDir(), "logs/crash.txt").getPath();
        if (Thread.getDefaultUncaughtExceptionHandler() != handler) {
            CrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    // Called once the framework is set up (landing screen shown, boot or package replaced).
    public abstract void onFrameworkReady(Context context, boolean frameworkOk);

    private int currentVersionCode() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
