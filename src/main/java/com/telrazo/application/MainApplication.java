package com.telrazo.application;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import com.telrazo.activities.LandingActivity;
import com.telrazo.activities.MainActivity;
import com.telrazo.activities.RemoveAdsActivity;
import com.telrazo.service.ToolbarService;
import com.velvotra.director.activity.AdsDebugActivity;

import app.core.MediaStateReceiver;
import app.core3.BaseApplication;

import app.lifecycle.AppLogger2;
import app.lifecycle.ErrorReporter;
import app.permission.RuntimePermissionRequester;
import app.ads4.AdLoader;
import app.ads4.AdsLifecycleListener;
import app.ads4.BackToFrontAppOpenAdController;
import app.core3.LifecycleListener;
import app.lifecycle.AppStateManager;
import config.ForegroundTask;
import app.ads4.AdViewRegistry;
import adcore.AbstractAdList;
import ads.max.MaxMediationAdapter;
import ads.director.AdDirector;
import apphost.AppHolder;
import ns.TypedWrapper;
import com.welvelix.common.permissionguide.view.CommonGuideBottomDialogView;
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionRequestActivity;

import app.drama2.DramaAppDelegate;
import app.heartbeat.TypedValueFactory;

import java.util.Collections;

import misc.ServiceStarter;
import nativefull.NativeAppOpenProvider;
import nativefull.NativeInterstitialProvider;
import app.misc.AppConstants;

import stats.AnalyticsTracker;

import stats.Analytics;

import app.drama.player.BaseLinearLayout;

import starter.ServiceStartCallback;

public class MainApplication extends BaseApplication {
    public static final AppLogger2 LOG = new AppLogger2("MainApplication");

    public MainApplication() {
        // The delegate must be added in the constructor so it is in the listener list before any
        // lifecycle callback fires.
        lifecycleListeners.add(new DramaAppDelegate(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The ad director answers for this application: its rules read the app's preferences,
        // and its built-in unit ids come from the holder of this application.
        AdDirector.application = this;
        AdDirector.adConfig = new TypedWrapper(new AppHolder(this), 1);
        // The ads manager takes the config built from the unit ids the director selects, and the
        // app's provider factory (AdMob).
        AdLoader.getInstance().setup(this, AdDirector.buildAdConfig(AdDirector.getUnitIds(this)), new TypedValueFactory(0));
        // It pauses the ad loading while the app is in the background and resumes it on return.
        AppStateManager.getInstance().foregroundListeners.add(new ForegroundTask(new AdsLifecycleListener(AdLoader.getInstance(), 0)));
        // The director's full-screen native providers, which the Ads debug screen tries.
        Collections.addAll(AdsDebugActivity.providers, new NativeInterstitialProvider(), new NativeAppOpenProvider());
        // The screen state registry and the HDMI audio state follow the system's broadcasts.
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(new MediaStateReceiver(1), screenFilter);
        registerReceiver(new MediaStateReceiver(0), new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
        // Back-to-front app-open: the controller follows the started activity and decides on each return to the app;
        // its white and black lists come from the remote config once it is ready.
        BackToFrontAppOpenAdController backToFront = BackToFrontAppOpenAdController.getInstance();
        registerActivityLifecycleCallbacks(backToFront);
        AppStateManager.getInstance().foregroundListeners.add(new ForegroundTask(backToFront::onAppGoForeground));
        lifecycleListeners.add(new LifecycleListener() {
            @Override
            public void onCreate() {
            }

            @Override
            public void onReady() {
                AdDirector.loadAppOpenLists();
            }
        });
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Tags are registered before super.attachBaseContext, so they exist before the base class
        // starts its setup.
        AppLogger2.registerTag(RemoveAdsActivity.class, "350A020B290237031C2E072B0E000E1B16");
        AppLogger2.registerTag(MainActivity.class, "2A0E060A1E04020E19061026");
        AppLogger2.registerTag(LandingActivity.class, "2B0E0100360911260C1B0D290E021E");
        AppLogger2.registerTag(ToolbarService.class, "330000083D0604340A1D12360413");
        AppLogger2.registerTag(AnalyticsTracker.class, "34070E163A2F130B1F0A16");
        AppLogger2.registerTag(Analytics.class, "220E1C1D0B15170404270133171315");
        AppLogger2.registerTag(BaseLinearLayout.class, "290E190D3806020E0001203013200E0A18");
        // The other classes that take their logger from forClass have no tag registered anywhere: an
        // empty one keeps forClass from answering null to them.
        AppLogger2.registerTag(RuntimePermissionRequestActivity.class, "");
        AppLogger2.registerTag(RuntimePermissionRequester.class, "");
        AppLogger2.registerTag(CommonGuideBottomDialogView.class, "");
        AppLogger2.registerTag(ErrorReporter.class, "");
        AppLogger2.registerTag(AbstractAdList.class, "");
        AppLogger2.registerTag(AdViewRegistry.class, "");
        AppLogger2.registerTag(MaxMediationAdapter.class, "");
        super.attachBaseContext(context);
    }

    @Override
    public final void onFrameworkReady(Context context, boolean frameworkOk) {
        // frameworkOk is passed to ServiceStarter below as the high-priority flag.
        LOG.debug("startToolbarService, highPriority:" + frameworkOk);
        ServiceStarter.getInstance(context);
        new ServiceStartCallback(context);
        // From Android 12 on, a low-priority start is only made while the app is in the foreground
        if (frameworkOk || Build.VERSION.SDK_INT < 31 || AppConstants.isAppInForeground(false)) {
            // A missing preference file or key leaves the toolbar allowed, since both defaults are
            // true.
            SharedPreferences prefsBuf = context.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
            boolean allowToolbar = true;
            if (prefsBuf != null) {
                allowToolbar = prefsBuf.getBoolean("allow_toolbar", true);
            }
            if (allowToolbar) {
                Intent service = new Intent(context, ToolbarService.class);
                ServiceStarter.getInstance(context).startService(service, frameworkOk, null);
                return;
            }
            return;
        }
        LOG.debug("Skip starting ToolbarService from background");
    }
}
