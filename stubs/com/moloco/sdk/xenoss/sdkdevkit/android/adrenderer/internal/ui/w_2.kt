// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

/** The content lambda of a countdown button: the click handler and how the button is drawn. */
class w_2(
    @JvmField val onClick: () -> Unit,
    @JvmField val disabled: Boolean,
    @JvmField val height: Long,
    @JvmField val widthRatio: Long,
    @JvmField val applyGradient: Long,
) : Function2<Any?, Int, Unit> {
    override fun invoke(composer: Any?, changed: Int) {
    }

    fun click() {
        if (!disabled) {
            onClick()
        }
    }
}
