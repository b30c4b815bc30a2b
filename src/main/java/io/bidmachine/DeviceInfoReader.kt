/*
 * Returns one device or telephony value, read through the DeviceInfo's app context, with the field
 * chosen by kind on each invoke; telephony fields give null when DeviceUtils returns no
 * TelephonyManager.
 */
package io.bidmachine

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import com.bumptech.glide.DeviceSignalUtils
import device.DeviceType
import device.DeviceUtils

/** Reads one DeviceInfo field; routes by the field kind. */
class DeviceInfoReader(val deviceInfo: DeviceInfo, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The television check runs first, by UI mode or the leanback feature, so a TV that would
        // also pass isTablet is still reported as CTV.
        0 -> deviceInfo.appContext.let { context ->
            val uiModeManager = runCatching { context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager }
                .getOrNull()
            val isCTV = uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
            if (isCTV) DeviceType.CTV else if (DeviceUtils.isTablet(context)) DeviceType.TABLET else DeviceType.PHONE_DEVICE
        }

        1 -> DeviceUtils.telephonyManager(deviceInfo.appContext)?.isNetworkRoaming()
        2 -> DeviceUtils.isTablet(deviceInfo.appContext)
        3 -> DeviceUtils.telephonyManager(deviceInfo.appContext)?.getNetworkOperatorName()
        // Exceptions become null, then an empty string; codes under three characters give null,
        // and longer ones split after the third, so 310260 becomes 310-260.
        4 -> (try {
            DeviceUtils.telephonyManager(deviceInfo.appContext)?.getNetworkOperator()
        } catch (e: Exception) {
            null
        }).orEmpty().takeIf { it.length >= 3 }
            ?.run { "${substring(0, 3)}-${substring(3)}" }

        5 -> DeviceUtils.deviceLocale(deviceInfo.appContext)
        6 -> DeviceSignalUtils.getDisplayMetrics(deviceInfo.appContext).densityDpi
        7 -> DeviceUtils.telephonyManager(deviceInfo.appContext)?.getSimOperatorName()
        else -> DeviceUtils.telephonyManager(deviceInfo.appContext)?.getSimCountryIso()
    }
}
