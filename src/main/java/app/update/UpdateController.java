/*
 * Singleton holding the app's own version data (appInfo) and the latest-version record parsed from
 * the remote config key "com_AppUpdateNotify". getLatestVersion fills latestVersionInfo and, when
 * hasNewVersion() holds, starts a background download of the banner image unless its cache file
 * already exists. hasNewVersion and isSkippable return false until context, imageCache, appInfo
 * and latestVersionInfo are all set. Several LatestVersionInfo fields hold config values unrelated
 * to their names; getLatestVersion shows the mapping.
 */
package app.update;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.ads.debug.DebugNativeAdHandler;
import app.ads.view.TaggedHolder;
import app.core6.ComponentHolder;
import app.dispatch4.PauseTask;
import app.lifecycle.AppLogger2;
import app.misc.DimensionUtils;
import app.updateconfig.UpdateConfig;

import com.welvelix.common.appupdate.model.LatestVersionInfo;

import config.ConfigArray;
import config.ConfigObject;
import config.RemoteConfig;

import java.io.File;
import java.util.Locale;

public final class UpdateController {
    public static final AppLogger2 logger = new AppLogger2("UpdateController");
    /**
     * Store the skip button writes "SkippedLatestVersionCode" to.
     */
    public final DebugNativeAdHandler preferences = new DebugNativeAdHandler("UpdateController");

    public Context context;
    public UpdateConfig appInfo;
    public LatestVersionInfo latestVersionInfo;
    public TaggedHolder imageCache;

    public static volatile UpdateController instance = null;

    public static UpdateController getInstance() {
        if (instance == null) {
            synchronized (UpdateController.class) {
                if (instance == null) {
                    instance = new UpdateController();
                }
            }
        }
        return instance;
    }

    /**
     * Check whether version in remote config is a new version.
     * @return the result of comparing version
     */
    public boolean hasNewVersion() {
        if (!isInitialized()) {
            return false;
        }
        // latestVersionInfo.fileSize holds the remote LatestVersionCode. Example: remote 120
        // against installed 118 passes this step; 118 against 118 does not.
        int currentVersionCode = appInfo.versionCode;
        logger.debug("check hasNewVersion, currentVersionCode: " + currentVersionCode + ", versionCode in remote config: " + latestVersionInfo.fileSize);
        if (latestVersionInfo.fileSize <= currentVersionCode) {
            logger.debug("No new version, latest version code: " + latestVersionInfo.fileSize + ", current version code:" + currentVersionCode);
            return false;
        }

        // minSupportedVersionCode holds MinAndroidVersionCode and is compared with the device API
        // level, so a minimum of 26 on an API 24 device hides the update.
        int minAndroidVersionCode = Build.VERSION.SDK_INT;
        if (minAndroidVersionCode < latestVersionInfo.minSupportedVersionCode) {
            logger.debug("Current support min android version code is " + latestVersionInfo.minSupportedVersionCode + ", current is " + minAndroidVersionCode + ", skip showing update.");
            return false;
        }
        return true;
    }

    public boolean isSkippable() {
        if (!isInitialized()) {
            return false;
        }
        // publishTime holds MinSkippableVersionCode; zero or less means the version can never be
        // skipped.
        if (latestVersionInfo.publishTime <= 0L) {
            return false;
        }
        int currentVersionCode = appInfo.versionCode;
        logger.debug("versionCode: " + currentVersionCode + ", minSkippableVersionCode: " + latestVersionInfo.publishTime);
        // Example: with a minimum of 100, installed version 105 may skip and 99 may not.
        return currentVersionCode >= latestVersionInfo.publishTime;
    }

    /**
     * Get latest version data from remote config, and pre-load the notification image
     */
    public void getLatestVersion() {
        // Check remote config
        if (!RemoteConfig.getInstance().ready) {
            // Only logged: parsing continues with whatever the config returns.
            logger.error("Failed to getLatestVersion. Remote Config is not ready.", null);
        }

        RemoteConfig config = RemoteConfig.getInstance();
        // Throws NullPointerException when appInfo is unset, so the caller must set it before this
        // call.
        appInfo.getClass();
        ComponentHolder keyHolder = new ComponentHolder(29, false);
        keyHolder.primary = "com_AppUpdateNotify";
        ConfigObject appUpdateInfo = config.getConfigObject(keyHolder);
        // On a missing key the previous latestVersionInfo, if any, is kept and still drives the
        // preload below.
        if (appUpdateInfo == null) {
            String data = String.valueOf(appUpdateInfo);
            appInfo.getClass();
            logger.debug("Remote config update data: " + data + ", key:com_AppUpdateNotify");
            logger.debug("No app update from remote config");
        } else {
            String string = String.valueOf(appUpdateInfo);
            appInfo.getClass();
            logger.debug("Remote config update data: " + string + ", key:com_AppUpdateNotify");
            ///////// BEGIN SAVE LatestVersionInfo from remote config
            final LatestVersionInfo latestVersionInfo = new LatestVersionInfo();
            latestVersionInfo.publishTime = 0L;
            // Field names do not match the config keys: forceUpdate holds AutoPopupEnabled,
            // isBlocking AutoUpdateEnabled (the dialog clicks Update on show when set), fileSize
            // LatestVersionCode, minSupportedVersionCode MinAndroidVersionCode, isInstalledByStore
            // BackKeyExitEnabled.
            latestVersionInfo.forceUpdate = appUpdateInfo.getBoolean("AutoPopupEnabled", false);
            latestVersionInfo.isBlocking = appUpdateInfo.getBoolean("AutoUpdateEnabled", false);
            latestVersionInfo.fileSize = appUpdateInfo.reader.getLong(appUpdateInfo.json,"LatestVersionCode", 0L);
            latestVersionInfo.versionName = appUpdateInfo.getString("LatestVersionName", null);
            latestVersionInfo.minSupportedVersionCode = appUpdateInfo.reader.getLong(appUpdateInfo.json,"MinAndroidVersionCode", 0L);
            latestVersionInfo.isInstalledByStore = appUpdateInfo.getBoolean("BackKeyExitEnabled", false);

            Locale locale = DimensionUtils.getLocale();
            if (locale != null) {
                // Descriptions are looked up from most to least specific: for an en-US locale,
                // "Description_en_US", then "Description_en", then "Description".
                String description = "Description_" + locale.getLanguage().toLowerCase() + "_" + locale.getCountry().toUpperCase();
                latestVersionInfo.supportedAbis = getStringArray(appUpdateInfo, description);
                if (latestVersionInfo.supportedAbis == null) {
                    latestVersionInfo.supportedAbis = getStringArray(appUpdateInfo, "Description_" + locale.getLanguage().toLowerCase());
                }
            }

            if (latestVersionInfo.supportedAbis == null) {
                latestVersionInfo.supportedAbis = getStringArray(appUpdateInfo, "Description");
            }
            // Trim
            if (latestVersionInfo.supportedAbis != null && latestVersionInfo.supportedAbis.length > 0) {
                for (int i = 0; i < latestVersionInfo.supportedAbis.length; i++) {
                    latestVersionInfo.supportedAbis[i] = latestVersionInfo.supportedAbis[i].trim();
                }
            }

            String updateMode = appUpdateInfo.getString("UpdateMode", null);
            // UpdateMode maps to versionCode: "OpenUrl" gives 1, "InAppUpdate" gives 2, and
            // anything else, including a missing value, falls back to 1; the match ignores case.
            if ("OpenUrl".equalsIgnoreCase(updateMode)) {
                latestVersionInfo.versionCode = 1;
            } else if ("InAppUpdate".equalsIgnoreCase(updateMode)) {
                latestVersionInfo.versionCode = 2;
            } else {
                latestVersionInfo.versionCode = 1;
            }

            // More reused fields: changeLog holds the OpenUrl target, publishTime
            // MinSkippableVersionCode, isSilent ForceUpdateEnabled (hides the dialog's not-now and
            // skip row), title the ImageUrl, md5 the FrequencyMode with default "Daily", and
            // isPatchAvailable InAppUpdateForegroundEnabled.
            latestVersionInfo.changeLog = appUpdateInfo.getString("OpenUrl", null);

            latestVersionInfo.publishTime = appUpdateInfo.reader.getInt(appUpdateInfo.json,"MinSkippableVersionCode", 0);

            latestVersionInfo.isSilent = appUpdateInfo.getBoolean("ForceUpdateEnabled", false);

            latestVersionInfo.title = appUpdateInfo.getString("ImageUrl", null);

            latestVersionInfo.md5 = appUpdateInfo.getString("FrequencyMode", "Daily");

            latestVersionInfo.isPatchAvailable = appUpdateInfo.getBoolean("InAppUpdateForegroundEnabled", false);

            if (locale != null) {
                // downloadUrl holds the dialog title text, resolved with the same locale fallback
                // as the descriptions and ending at the plain "Title" key.
                String titleName = "Title_" + locale.getLanguage().toLowerCase() + "_" + locale.getCountry().toUpperCase();
                latestVersionInfo.downloadUrl = appUpdateInfo.getString(titleName, null);

                if (latestVersionInfo.downloadUrl == null) {
                    titleName = "Title_" + locale.getLanguage().toLowerCase();
                    latestVersionInfo.downloadUrl = appUpdateInfo.getString(titleName, null);
                }
            }
            if (latestVersionInfo.downloadUrl == null) {
                latestVersionInfo.downloadUrl = appUpdateInfo.getString("Title", null);
            }

            // The new record replaces the old one only after all its fields are filled.
            this.latestVersionInfo = latestVersionInfo;
            logger.debug("Latest version info: " + this.latestVersionInfo);
            ///////// END
        }

        logger.debug("preloadTitleImage");
        // The banner is only preloaded when an update will actually be offered.
        if (!hasNewVersion()) {
            logger.debug("Has no new version, skip preloadTitleImage");
            return;
        }

        if (TextUtils.isEmpty(latestVersionInfo.title)) {
            logger.debug("LatestVersionInfo.imageUrl is null");
            return;
        }
        TaggedHolder cache = imageCache;
        String imageUrl = latestVersionInfo.title;
        logger.debug("preloadImage, url:" + imageUrl);
        // The cache path comes from imageCache for this URL, the same lookup the dialog uses to
        // choose between the cached file and the network.
        String cacheFilePath = cache.getCacheFilePath(imageUrl);
        File file = new File(cacheFilePath);
        // Download the image only if it is not cached yet
        if (!file.exists()) {
            // PauseTask gets the URL and the target file on its own thread; getLatestVersion does
            // not wait for it.
            new Thread(new PauseTask(14, imageUrl, file)).start();
        }
    }

    /**
     * Returns null when the key is absent, which the description lookup uses to move on to the
     * next key; an empty config array gives a zero-length result.
     */
    public static String[] getStringArray(ConfigObject object, String key) {
        ConfigArray array = object.getArray(key);
        if (array == null) {
            return null;
        }
        String[] strings = new String[array.array.length()];
        for (int i = 0; i < array.array.length(); i++) {
            strings[i] = array.getString(i);
        }
        return strings;
    }

    /**
     * A missing context, imageCache or appInfo is logged as an error, while a missing
     * latestVersionInfo is only a debug message; both give false.
     */
    public boolean isInitialized() {
        if (context == null || imageCache == null || appInfo == null) {
            logger.error("Not init, return false for checkUpdate", null);
            return false;
        }
        if (latestVersionInfo == null) {
            logger.debug("LatestVersionInfo is null, please make sure set latest version info on remote config");
            return false;
        }
        return true;
    }
}
