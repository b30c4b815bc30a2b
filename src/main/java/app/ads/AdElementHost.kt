package app.ads

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import app.elements.BaseElement
import app.errors.FailureFactory
import app.media2.AnchorPoint
import app.media2.LayerBlock
import app.render.RendererFactory
import app.util.ViewUtils
import callback.AdRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.z_2
import java.util.concurrent.CopyOnWriteArrayList
import video.PercentLayoutParams
import video.PercentRelativeLayout

class AdElementHost {

	val addedForms: HashSet<BaseElement>
	val assetsHolder: Any
	val adPhaseParams: LayerBlock
	var container: FrameLayout? = null
	var containerId: Int

	val renderer: z_2?

	constructor(assetsHolder: Any, context: Context, repository: AdRepository, adPhaseParams: LayerBlock): super() {
		// -1 means no container id is set. addElement tracks a form only when the elements
		// container's id matches this value.
		this.containerId = -1
		this.addedForms = HashSet<BaseElement>()

		this.assetsHolder = assetsHolder
		this.adPhaseParams = adPhaseParams
		// A renderer exists only when adPhaseParams has a painter state, so every later use checks
		// it for null.
		val state = adPhaseParams.painterState
		if (state != null) {
			val renderAppCtx = context.applicationContext
			this.renderer = RendererFactory.create(renderAppCtx, repository, state)
		} else {
			this.renderer = null
		}
	}

	/**
	 * renderer.i() runs first. Then the tracked forms are dropped and the container is emptied and
	 * detached from its parent.
	 */
	fun reset() {
		val renderer = this.renderer
		if (renderer != null) {
			renderer.i()
		}
		this.addedForms.clear()
		this.containerId = -1
		val container = this.container
		if (container != null) {
			container.removeAllViews()
			ViewUtils.detachFromParent(container)
		}
		this.container = null
	}

	fun addElement(context: Context, rootContainer: ViewGroup, elementsContainer: PercentRelativeLayout, adElements: CopyOnWriteArrayList<BaseElement>, adElement: BaseElement) {
		val view = adElement.createView()
		// An element that produces no view is neither added nor tracked.
		if (view == null) {
			return
		} else {
			var bounds = adElement.config.bounds
			var width = bounds.width
			var height = bounds.height
			val adjustedWidth = ViewUtils.toPixels(width, context)
			val adjustedHeight = ViewUtils.toPixels(height, context)
			// Pixel sizes of zero or less become -1.
			val layoutParams = PercentLayoutParams(if (adjustedWidth > 0) adjustedWidth else -1, if (adjustedHeight > 0) adjustedHeight else -1)
			layoutParams.widthPercent = bounds.widthPercent
			layoutParams.heightPercent = bounds.heightPercent
			val leftMargin = ViewUtils.toPixels(bounds.marginLeft, context)
			val topMargin = ViewUtils.toPixels(bounds.marginTop, context)
			val rightMargin = -ViewUtils.toPixels(bounds.marginRight, context)
			val bottomMargin = -ViewUtils.toPixels(bounds.marginBottom, context)
			layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
			val top = bounds.top
			val bottom = bounds.bottom
			val centerVertical = bounds.centerVertical
			if (ViewUtils.toPixels(height, context) >= 0 && centerVertical != null) {
				layoutParams.addRule(15)
			} else {
				layoutParams.applyAnchorRule(top, AnchorPoint.Top, 6, 3, 10, adElements)
				layoutParams.applyAnchorRule(bottom, AnchorPoint.Bottom, 8, 2, 12, adElements)
			}
			val left = bounds.left
			val right = bounds.right
			val centerHorizontal = bounds.centerHorizontal
			if (ViewUtils.toPixels(width, context) >= 0 && centerHorizontal != null) {
				layoutParams.addRule(14)
			} else {
				layoutParams.applyAnchorRule(left, AnchorPoint.Left, 5, 1, 9, adElements)
				layoutParams.applyAnchorRule(right, AnchorPoint.Right, 7, 0, 11, adElements)
			}
			// rules is read after the anchor rules are applied. If a width is set and rules 9 and
			// 11 both hold -1, they are swapped for rule 14. Height does the same with 10, 12 and
			// 15.
			var rules = layoutParams.getRules()
			if ((layoutParams.widthPercent > 0.0f || layoutParams.baseWidth > 0) && rules[9] == -1 && rules[11] == -1) {
				layoutParams.removeRule(9)
				layoutParams.removeRule(11)
				layoutParams.addRule(14)
			}
			if ((layoutParams.heightPercent > 0.0f || layoutParams.baseHeight > 0) && rules[10] == -1 && rules[12] == -1) {
				layoutParams.removeRule(10)
				layoutParams.removeRule(12)
				layoutParams.addRule(15)
			}
			elementsContainer.addView(view, layoutParams)
			// An exception from attach is handed to FailureFactory. The view stays added, but the
			// form is not tracked.
			try {
				adElement.attach(rootContainer)
				if (elementsContainer.getId() == this.containerId) {
					this.addedForms.add(adElement)
				}
			} catch (throwable: Throwable) {
				FailureFactory.createFailure(throwable)
			}
		}
	}

	fun removeElement(adForm: BaseElement) {
		val addedForms = this.addedForms
		addedForms.remove(adForm)
		// Once no tracked forms remain, the renderer is called with a new RenderState, provided a
		// container and a renderer both exist. This also runs when the removed form was never
		// tracked.
		if(addedForms.isEmpty()) {
			val container = this.container
			if (container != null) {
				val renderer = this.renderer
				if (renderer != null) {
					val state = RenderState()
					z_2.g(renderer, assetsHolder, container, null, null, state, 12)
				}
			}
		}
	}
}
