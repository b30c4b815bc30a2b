package app.frame

import androidx.lifecycle.LifecycleOwner

class ViewTreeOwners(val lifecycleOwner: LifecycleOwner)
