/*
 * Decides whether and when to post a short-drama notification for a named scene. onActionReceived
 * checks the lock screen, the remote-config list of disabled scenes and the Pro licence, then
 * startTimer schedules a repeating Timer that feeds the "timer" scene into
 * handleNotificationAction. handleNotificationAction runs the gate in shouldShowDramaNotification
 * and, if it passes, posts a DispatchTask to the main looper after a delay that depends on the
 * scene. The gate reads remote config and the "drama_shorts_config" SharedPreferences, whose
 * last-show timestamps are only read in this class. The timer field is shared state that each
 * start replaces.
 */
package app.drama4;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.time.LocalDateTime;
import java.util.Timer;
import java.util.TimerTask;

import app.lifecycle.AppLogger2;

import app.license.MultiplexCallback;
import app.license.LicenseManager;

import app.compat.PermissionCheck;

import app.misc.AppConstants;
import app.misc.DimensionUtils;

import config.RemoteConfig;
import config.ConfigObject;

public final class DramaNotificationTrigger {
    public static final AppLogger2 LOG = new AppLogger2("LocalDramaNotificationTrigger");
    public static volatile DramaNotificationTrigger instance;

    // Timer 相关
    public Timer timer;

    /**
     * Holds the application context, so the object does not keep an Activity or Service context
     * alive.
     */
    public final Context appContext;

    public DramaNotificationTrigger(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * The Pro-licence checks only run while this is non-null; while it is null, licensed users are
     * not filtered out.
     */
    public MultiplexCallback proConfig;

    /**
     * 启动短剧通知动作监听定时器
     * 内部会检查设备是否已解锁、timer 场景是否被禁用、是否为 Pro 用户，仅在满足条件时才启动 Timer。
     */
    public final void onActionReceived() {
        // 检查设备是否已解锁
        boolean isUnlocked = true; // 默认为解锁
        // If the system returns no KeyguardManager, the device is treated as unlocked and the
        // timer may still start.
        KeyguardManager keyguardManager = (KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null) {
            isUnlocked = !keyguardManager.isKeyguardLocked();
        }

        // 仅当设备已解锁、timer 场景未被禁用且非 Pro 用户时才启动 timer
        if (isUnlocked) {
            String scene = "timer";
            // A null default means a missing key skips this check rather than disabling the scene.
            String[] disabledScenes = RemoteConfig.get().getStringArray("app", "DramaNotifyDisabledScenes", null);
            if (disabledScenes != null && disabledScenes.length != 0 && DimensionUtils.contains(scene, disabledScenes)) {
                LOG.debug("Timer scene disable, don't start timer");
                return; // 场景已被禁用，不启动定时器
            }

            // 检查 Pro 许可证
            if (proConfig != null && LicenseManager.getInstance().isProLicensed()) {
                LOG.debug("Is pro, don't start timer");
                return; // 是 Pro 用户，不启动定时器
            }

            // 如果所有条件都满足，则启动定时器
            startTimer();
        } else {
            // 如果设备未解锁，记录日志但不启动定时器
            LOG.debug("Device not unlocked, don't start timer");
        }
    }

    /**
     * 启动 Timer 循环检查
     */
    private void startTimer() {
        // 如果已有 Timer，先取消
        if (timer != null) {
            // Cancelling the old Timer first stops repeated calls from stacking timers; each call
            // also restarts the initial delay.
            timer.cancel();
        }
        timer = new Timer();

        // 从远程配置获取延迟和间隔参数
        long delay = RemoteConfig.get().getLong(5 * 60 * 1000, "app", "DramaNotifyTimerDelayPeriod"); // 延迟启动
        // The defaults are 5 and 30 minutes. Started at time 0, checks run at 300000 ms, then
        // 2100000 ms, then every 1800000 ms after that.
        long period = RemoteConfig.get().getLong(30 * 60 * 1000, "app", "DramaNotifyTimerPeriod"); // 循环间隔

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread. handleNotificationAction posts to
                // the main looper, so the dispatch itself runs on the main thread.
                handleNotificationAction("timer");
            }
        }, delay, period);
        LOG.debug("startTimer, delay: " + delay + ", period: " + period);
    }

    /**
     * 处理触发动作，满足条件时延迟发送 drama 通知
     */
    public final void handleNotificationAction(String scene) {

        // 检查drama notification是否应显示
        if (!shouldShowDramaNotification(scene)) {
            return;
        }

        // 延迟发送
        long delayInterval = 500; // 默认延迟
        // The "user_present" scene waits 2000 ms instead of 500 ms. Every other scene, including
        // "timer", uses 500 ms.
        if (scene.equals("user_present")) {
            delayInterval = 2000; // 解锁时增加延迟
        }
        LOG.debug("onActionReceived, scene: " + scene+", delayInterval: "+delayInterval);
        // 发送通知
        new Handler(Looper.getMainLooper()).postDelayed(new app.dispatch5.DispatchTask(7, this, scene), delayInterval);
    }

    private boolean shouldShowDramaNotification(String scene) {
        // 默认允许显示
        boolean shouldDisplay = true;

        // The foreground, permission and Pro checks come before the developer override, so that
        // override cannot bypass them.
        if (AppConstants.isForeground(false)) {
            LOG.debug("isForeground, cancel drama notification, scene: " + scene);
            return false;
        }

        // A result of 0 means the permission is granted. Any other value blocks the notification.
        if (PermissionCheck.checkSelfPermission(appContext, "android.permission.POST_NOTIFICATIONS") != 0) {
            LOG.debug("Notification not granted, cancel drama notification, scene: " + scene);
            return false;
        }

        // 检查 Pro 许可证
        if (proConfig != null && LicenseManager.getInstance().isProLicensed()) {
            LOG.debug("Is pro, don't send drama notification");
            return false;
        }


        // 1. 开发者强制显示，总是显示
        SharedPreferences dramaPrefs = appContext.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
        // When this developer flag is set, the function returns at once and skips the
        // disabled-scene, interval, night and per-scene checks.
        if (dramaPrefs != null && dramaPrefs.getBoolean("always_send_notification", false)) {
            LOG.debug("Always show notification by developer test, scene: " + scene);
            // 开发者测试开关打开时直接显示，无需其他检查
            return true;
        }

        // 1. 检查场景是否被禁用
        String[] disabledScenes = RemoteConfig.get().getStringArray("app", "DramaNotifyDisabledScenes", null);
        if (disabledScenes != null && disabledScenes.length != 0 && DimensionUtils.contains(scene, disabledScenes)) {
            shouldDisplay = false;
            LOG.debug("In remote config disable scenes, don't show drama for this scene, scene: " + scene);
        }

        // 2. 检查是否在 Notify Interval 内 (且场景不在排除列表)，如果在则禁止显示
        if (shouldDisplay) {
            String[] intervalExcludeScenes = RemoteConfig.get().getStringArray("app", "DramaNotifyIntervalExcludeScenes", null);
            // The global interval applies unless the scene is on the exclusion list. A missing or
            // empty list subjects every scene to it.
            if (intervalExcludeScenes == null || intervalExcludeScenes.length == 0
                    || !DimensionUtils.contains(scene, intervalExcludeScenes)) {
                SharedPreferences prefs = appContext.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
                long lastShow = prefs == null ? 0L : prefs.getLong("last_drama_notification_show_time", 0L);
                long interval = System.currentTimeMillis() - lastShow;
                long maxInterval = RemoteConfig.get().getLong(7200000L, "app", "DramaNotifyInterval");
                // With the 2 h default, a notification shown 1 h ago gives 3600000 <= 7200000, so
                // it is blocked. A last-show time in the future gives interval <= 0 and does not
                // block.
                if (lastShow != 0 && interval > 0 && interval <= maxInterval) {
                    shouldDisplay = false;
                    LOG.debug("In max interval, don't show drama. interval: " + interval + ", maxInterval: " + maxInterval);
                }
            }
        }

        // 3. 检查夜间时段（全局逻辑）
        if (shouldDisplay) {
            // 默认启用夜间阻止，但检查排除场景列表
            String[] nightExcludeScenes = RemoteConfig.get().getStringArray("app", "DramaNotifyBlockInNightExcludeScenes",
                    new String[]{"user_present"});
            // The default exclusion list contains only "user_present", so unlocking is not
            // night-blocked unless remote config overrides the list. An empty remote list blocks
            // every scene at night.
            boolean blockDramaOccurredInNight = nightExcludeScenes == null || nightExcludeScenes.length == 0
                    || !DimensionUtils.contains(scene, nightExcludeScenes);
            if (blockDramaOccurredInNight) {
                int currentHour = LocalDateTime.now().getHour();
                // Night is local hours 22 through 7. At 07:59 the hour is 7, so it is blocked; at
                // 08:00 it is allowed.
                boolean isNightTime = currentHour < 8 || currentHour >= 22;
                if (isNightTime) {
                    shouldDisplay = false;
                    LOG.debug("Should not drama notification show because in night");
                }
            }
        }

        // 4. 检查 Min Interval 是否满足
        // 距上次展示该场景的时间必须不小于按场景设置的 min interval
        if (shouldDisplay) {
            // 读取场景最后展示时间
            SharedPreferences scenePrefs = appContext.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
            long lastSceneShow = scenePrefs == null ? 0L
                    : scenePrefs.getLong("last_drama_notification_show_time_".concat(scene), 0L);

            // The first show of a scene passes this step whatever the per-scene interval is.
            if (lastSceneShow == 0) {
                LOG.debug("Has no show, should show, scene: " + scene);
                // 场景从未展示过，允许第一次展示 (lastSceneShow == 0)
                shouldDisplay = true;
            } else {
                // 场景展示过，检查是否超过 min interval 限制
                ConfigObject intervalByScene = RemoteConfig.get().getConfigObject("app", "DramaNotifyIntervalByScene");
                // The per-scene limit is keyed by the scene name. If the object is missing or has
                // no entry for the scene, the result is 0, which means no limit.
                final long minInterval = intervalByScene != null && intervalByScene.json.has(scene)
                        ? intervalByScene.getLong(0L, scene) : 0L;
                if (minInterval<=0){
                    shouldDisplay = true;
                    LOG.debug("No min interval by scene, should show, scene: " + scene);
                }else {
                    long currentTime = System.currentTimeMillis();
                    long interval = currentTime - lastSceneShow;
                    // With a minimum of 600000 and a last show 300000 ms ago, the check fails. A
                    // clock that has moved backwards gives interval <= 0 and passes.
                    boolean isMinIntervalSatisfied = interval <= 0 || interval >= minInterval;
                    shouldDisplay = isMinIntervalSatisfied;
                    if (!shouldDisplay) {
                        LOG.debug("In min interval, don't show drama notification, interval: " + interval + ", min interval: " + minInterval + ", scene:" + scene);
                    }
                }

            }
        }

        return shouldDisplay;
    }
}
