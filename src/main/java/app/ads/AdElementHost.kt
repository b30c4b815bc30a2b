/*
 * Places ad elements into a percent-based relative layout and tracks those added to the host's
 * container, with an optional renderer built from the phase parameters. addElement turns an
 * element's bounds into pixel sizes, margins and relative-layout rules, adds its view, attaches
 * the element to the root container and records it when the container id matches containerId.
 * removeElement drops a form and, once none remain, hands the container to the renderer. reset
 * clears the renderer, the tracked forms, the id and the container.
 */
package app.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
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

	/**
	 * Null when the phase parameters carry no painter state; reset and removeElement then skip
	 * their renderer calls.
	 */
	val renderer: z_2?

	constructor(assetsHolder: Any, context: Context, repository: AdRepository, adPhaseParams: LayerBlock): super() {
		// NO_ID means no container id is set. addElement tracks a form only when the elements
		// container's id matches this value.
		this.containerId = View.NO_ID
		this.addedForms = HashSet<BaseElement>()

		this.assetsHolder = assetsHolder
		this.adPhaseParams = adPhaseParams
		val state = adPhaseParams.painterState
		if (state != null) {
			val renderAppCtx = context.applicationContext
			this.renderer = RendererFactory.create(renderAppCtx, repository, state)
		} else {
			this.renderer = null
		}
	}

	/**
	 * The renderer call comes first, then the tracked forms and containerId, then the container's
	 * children and its parent link, so a later addElement starts with no tracked forms.
	 */
	fun reset() {
		val renderer = this.renderer
		if (renderer != null) {
			renderer.i()
		}
		this.addedForms.clear()
		this.containerId = View.NO_ID
		val container = this.container
		if (container != null) {
			container.removeAllViews()
			ViewUtils.detachFromParent(container)
		}
		this.container = null
	}

	fun addElement(context: Context, rootContainer: ViewGroup, elementsContainer: PercentRelativeLayout, adElements: CopyOnWriteArrayList<BaseElement>, adElement: BaseElement) {
		val view = adElement.createView()
		// A null view ends the call before any layout work, so the element is not added, attached
		// or tracked.
		if (view == null) {
			return
		} else {
			var bounds = adElement.config.bounds
			var width = bounds.width
			var height = bounds.height
			val adjustedWidth = ViewUtils.toPixels(width, context)
			val adjustedHeight = ViewUtils.toPixels(height, context)
			// Pixel sizes of zero or less become MATCH_PARENT.
			val layoutParams = PercentLayoutParams(if (adjustedWidth > 0) adjustedWidth else ViewGroup.LayoutParams.MATCH_PARENT, if (adjustedHeight > 0) adjustedHeight else ViewGroup.LayoutParams.MATCH_PARENT)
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
			// Vertical placement is either centering or edge anchoring, never both: a height whose
			// pixel value is zero or more, with centerVertical set, adds only CENTER_VERTICAL and
			// ignores top and bottom, while a negative pixel height always uses the anchors.
			if (ViewUtils.toPixels(height, context) >= 0 && centerVertical != null) {
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
			} else {
				// Each side gets its own three verbs: align to a sibling edge, sit beyond a
				// sibling, or align to the parent edge.
				layoutParams.applyAnchorRule(top, AnchorPoint.Top, RelativeLayout.ALIGN_TOP, RelativeLayout.BELOW, RelativeLayout.ALIGN_PARENT_TOP, adElements)
				layoutParams.applyAnchorRule(bottom, AnchorPoint.Bottom, RelativeLayout.ALIGN_BOTTOM, RelativeLayout.ABOVE, RelativeLayout.ALIGN_PARENT_BOTTOM, adElements)
			}
			val left = bounds.left
			val right = bounds.right
			val centerHorizontal = bounds.centerHorizontal
			if (ViewUtils.toPixels(width, context) >= 0 && centerHorizontal != null) {
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
			} else {
				layoutParams.applyAnchorRule(left, AnchorPoint.Left, RelativeLayout.ALIGN_LEFT, RelativeLayout.RIGHT_OF, RelativeLayout.ALIGN_PARENT_LEFT, adElements)
				layoutParams.applyAnchorRule(right, AnchorPoint.Right, RelativeLayout.ALIGN_RIGHT, RelativeLayout.LEFT_OF, RelativeLayout.ALIGN_PARENT_RIGHT, adElements)
			}
			// rules is read after the anchor rules are applied. If a width is set and both
			// ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT are set, they are swapped for
			// CENTER_HORIZONTAL. Height does the same with ALIGN_PARENT_TOP, ALIGN_PARENT_BOTTOM and
			// CENTER_VERTICAL.
			var rules = layoutParams.getRules()
			if ((layoutParams.widthPercent > 0.0f || layoutParams.baseWidth > 0) && rules[RelativeLayout.ALIGN_PARENT_LEFT] == RelativeLayout.TRUE && rules[RelativeLayout.ALIGN_PARENT_RIGHT] == RelativeLayout.TRUE) {
				layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
				layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
			}
			if ((layoutParams.heightPercent > 0.0f || layoutParams.baseHeight > 0) && rules[RelativeLayout.ALIGN_PARENT_TOP] == RelativeLayout.TRUE && rules[RelativeLayout.ALIGN_PARENT_BOTTOM] == RelativeLayout.TRUE) {
				layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
				layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
			}
			// The view is added before attach runs, so it stays in the container even if attach
			// throws.
			elementsContainer.addView(view, layoutParams)
			// A failure in attach or tracking goes to FailureFactory and is not rethrown; because
			// the add comes after attach, an element whose attach failed is not tracked.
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

	/**
	 * The empty check runs even when adForm was not in the set, so removing from an already empty
	 * set still reaches the renderer call if a container and renderer exist.
	 */
	fun removeElement(adForm: BaseElement) {
		val addedForms = this.addedForms
		addedForms.remove(adForm)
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
