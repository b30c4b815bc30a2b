package appupdate

import android.content.Context
import androidx.core.content.ContextCompat
import app.ads.view.TaggedHolder
import app.lifecycle.AppContext
import app.lifecycle.AppLogger2
import app.update.UpdateController
import app.updateconfig.UpdateConfig
import cache.CachePaths
import com.welvelix.common.appupdate.model.LatestVersionInfo
import one.drama.shorts.R

/**
 * The update check's view of UpdateController: the installed version, the latest version remote
 * config offers (com_AppUpdateNotify, read by UpdateController.getLatestVersion) and the
 * preferences where the check keeps the skipped version and the last show time.
 */
class AppUpdateController(@JvmField val context: Context, @JvmField val configHost: ConfigHost) {
    interface ConfigHost {
        fun getLong(context: Context?, defaultValue: Long, key: String): Long
        fun setLong(context: Context?, value: Long, key: String)
    }

    class CurrentVersion(@JvmField val versionCode: Long)

    /**
     * The latest version as the update dialog reads it (a LatestVersionInfo), under the names the
     * check uses: the latest version code, the frequency mode, whether the back key may close the
     * dialog, and whether the update is forced.
     */
    class VersionInfo(from: LatestVersionInfo) : LatestVersionInfo() {
        init {
            fileSize = from.fileSize
            versionName = from.versionName
            supportedAbis = from.supportedAbis
            (this as LatestVersionInfo).versionCode = from.versionCode
            changeLog = from.changeLog
            publishTime = from.publishTime
            downloadUrl = from.downloadUrl
            title = from.title
            md5 = from.md5
            isSilent = from.isSilent
            (this as LatestVersionInfo).forceUpdate = from.forceUpdate
            minSupportedVersionCode = from.minSupportedVersionCode
            isInstalledByStore = from.isInstalledByStore
            isPatchAvailable = from.isPatchAvailable
            isBlocking = from.isBlocking
        }

        val versionCode: Long get() = fileSize
        val frequencyMode: String? get() = md5
        val dismissible: Boolean get() = isInstalledByStore
        val forceUpdate: Boolean get() = isSilent
    }

    @JvmField val controller: UpdateController = UpdateController.getInstance()

    val currentVersion: CurrentVersion
        get() = CurrentVersion(controller.appInfo.versionCode.toLong())

    val latestVersionInfo: VersionInfo
        get() = VersionInfo(controller.latestVersionInfo)

    /** Reads the latest version from remote config again, then compares it with the installed one. */
    fun hasNewVersion(): Boolean {
        controller.getLatestVersion()
        return controller.hasNewVersion()
    }

    /** The dialog pops up by itself only where the config enables it (AutoPopupEnabled). */
    fun canShowUpdateDialog(): Boolean =
        controller.hasNewVersion() && (controller.latestVersionInfo as LatestVersionInfo).forceUpdate

    companion object {
        @JvmField
        val LOG = AppLogger2("AppUpdateController")

        @Volatile
        private var instance: AppUpdateController? = null

        @JvmStatic
        fun init(controller: AppUpdateController) {
            instance = controller
        }

        /**
         * The first call sets UpdateController up for this app: its context, the installed
         * version, and the cache the dialog's image is kept in.
         */
        @JvmStatic
        fun getInstance(): AppUpdateController {
            instance?.let { return it }
            synchronized(this) {
                instance?.let { return it }
                val context = AppContext.context
                val updateController = UpdateController.getInstance()
                if (updateController.appInfo == null) {
                    val info = context.packageManager.getPackageInfo(context.packageName, 0)
                    val appInfo = UpdateConfig(info.longVersionCode.toInt(), info.versionName)
                    appInfo.primaryColor = ContextCompat.getColor(context, R.color.th_primary)
                    updateController.appInfo = appInfo
                    updateController.imageCache = TaggedHolder(CachePaths(context), 0)
                    updateController.context = context
                }
                val prefs = updateController.preferences
                val created = AppUpdateController(context, object : ConfigHost {
                    override fun getLong(context: Context?, defaultValue: Long, key: String): Long =
                        prefs.getLong(context, defaultValue, key)

                    override fun setLong(context: Context?, value: Long, key: String) =
                        prefs.putLong(context, value, key)
                })
                instance = created
                return created
            }
        }
    }
}
