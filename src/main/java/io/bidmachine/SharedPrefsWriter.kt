/*
 * Applies one of two writes to its input, chosen by kind. Kind 0 passes a string source and
 * privacy settings to BidMachine.applyPublisherPrivacySettings. Any other kind copies InstallInfo
 * fields into a SharedPreferences editor.
 */
package io.bidmachine

import android.content.SharedPreferences
import app.privacy.signals.InstallInfo
import app.privacy.signals.PublisherPrivacySettings
import device.DeviceUtils

class SharedPrefsWriter(val source: Any, val kind: Int) : (Any?) -> Any {
    override fun invoke(input: Any?): Any = when (kind) {
        0 -> BidMachine.applyPublisherPrivacySettings(source as String, input as PublisherPrivacySettings)
        else -> {
            val info = source as InstallInfo
            val editor = input as SharedPreferences.Editor
            // The editor is only filled here; committing or applying it is left to the caller.
            DeviceUtils.putString(editor, "install_referrer_url", info.installReferrerUrl)
            DeviceUtils.putString(editor, "install_version", info.installVersion)
            DeviceUtils.putLong(editor, "install_referrer_click_sec", info.installReferrerClickSec)
            DeviceUtils.putLong(editor, "install_begin_sec", info.installBeginSec)
            DeviceUtils.putLong(
                editor,
                "install_referrer_click_server_sec",
                info.installReferrerClickServerSec
            )
            DeviceUtils.putLong(editor, "install_begin_server_sec", info.installBeginServerSec)
            // The nullable flag is stored as 1 or 0. When it is null, the key is removed, so an
            // earlier stored value is cleared once the editor is applied.
            val instant = info.isGooglePlayInstant
            val v: Int? = instant?.let { if (it) 1 else 0 }
            if (v == null) editor.remove("is_google_play_instant")
            else editor.putInt("is_google_play_instant", v)
            Unit
        }
    }
}
