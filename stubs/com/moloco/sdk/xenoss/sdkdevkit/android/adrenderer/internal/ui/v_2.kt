// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import app.support2.CommonUtils
import composition.GroupComposer
import modifiers.UiModifier

/** Recomposes a countdown button with the arguments it was first composed with. */
class v_2(
    private val countdownButtonPart: a0_2,
    private val modifier: UiModifier?,
    private val onClick: () -> Unit,
    private val disabled: Boolean,
    private val height: Long,
    private val widthRatio: Long,
    private val applyGradient: Long,
    private val timerListener: com.moloco.sdk.internal.ortb.model.h0_2?,
    private val onTimerFinish: () -> Unit,
    private val changed: Int,
) : Function2<Any?, Int, Unit> {
    override fun invoke(composer: Any?, force: Int) {
        CommonUtils.countdownButton(
            countdownButtonPart, modifier, onClick, disabled, height, widthRatio, applyGradient,
            timerListener, onTimerFinish, composer as GroupComposer, changed or 1,
        )
    }
}
