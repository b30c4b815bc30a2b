package hooks

import android.content.Context
import app.adapter2.LooperPrinter

/** Process-wide UI hooks: the main looper's printer, and showing an ad's privacy sheet. */
object UiHooks {
    @JvmField
    var printerInstalled: Boolean = false

    @JvmField
    var printer: LooperPrinter = LooperPrinter()

    /** Shows the ad's privacy sheet in a plain dialog over the given context. */
    @JvmStatic
    fun showPrivacySheet(context: Context, params: adevents.PrivacySheetParams) {
        android.app.AlertDialog.Builder(context)
            .setMessage(params.toString())
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
