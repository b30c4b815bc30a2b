package dialogs

import android.app.Dialog
import android.content.Context

open class AppDialog(context: Context) : Dialog(context)
