package appupdate

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.lifecycle.AppLogger2

/** Compares the installed version with the latest one from remote config. */
class AppUpdateController(@JvmField val context: Context, @JvmField val configHost: ConfigHost) {
    interface ConfigHost {
        fun getLong(context: Context?, defaultValue: Long, key: String): Long
        fun setLong(context: Context?, value: Long, key: String)
    }

    class CurrentVersion(@JvmField val versionCode: Long)

    class VersionInfo(
        @JvmField val versionCode: Long,
        @JvmField val frequencyMode: String?,
        @JvmField val dismissible: Boolean,
        @JvmField val forceUpdate: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(versionCode)
            dest.writeString(frequencyMode)
            dest.writeInt(if (dismissible) 1 else 0)
            dest.writeInt(if (forceUpdate) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<VersionInfo> {
            override fun createFromParcel(source: Parcel): VersionInfo =
                VersionInfo(source.readLong(), source.readString(), source.readInt() != 0, source.readInt() != 0)

            override fun newArray(size: Int): Array<VersionInfo?> = arrayOfNulls(size)
        }
    }

    @JvmField var currentVersion: CurrentVersion = CurrentVersion(0L)
    @JvmField var latestVersionInfo: VersionInfo = VersionInfo(0L, null, true, false)

    fun hasNewVersion(): Boolean = latestVersionInfo.versionCode > currentVersion.versionCode

    fun canShowUpdateDialog(): Boolean = hasNewVersion()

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
         * The controller set by init, else one for the application context: the skip and
         * last-show marks in its own preferences, the installed version from the package manager.
         */
        @JvmStatic
        fun getInstance(): AppUpdateController = instance ?: synchronized(this) {
            instance ?: forContext(app.lifecycle.AppContext.context ?: throw IllegalStateException("AppUpdateController not initialized")).also { instance = it }
        }

        private fun forContext(context: Context): AppUpdateController {
            val prefs = context.getSharedPreferences("app_update", Context.MODE_PRIVATE)
            val controller = AppUpdateController(context, object : ConfigHost {
                override fun getLong(context: Context?, defaultValue: Long, key: String): Long = prefs.getLong(key, defaultValue)
                override fun setLong(context: Context?, value: Long, key: String) {
                    prefs.edit().putLong(key, value).apply()
                }
            })
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            controller.currentVersion = CurrentVersion(info.longVersionCode)
            return controller
        }
    }
}
