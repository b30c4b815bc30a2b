/*
 * Handles ad form events for an AdPhase in one of two ways, chosen by listenerId. With id 0, a
 * failed or expired form fails the whole phase and marks the form done on the current element.
 * With any other id, the form is moved back into the phase's current state. After a load, both
 * variants report the phase ready once no elements are pending and the load policy allows a
 * request.
 */
package app.ads3

import app.elements.BaseElement
import app.frame.TypedWrapper
import app.media2.ImageRequest

class AdFormListener(controller: AdPhase, tag: Int) : TypedWrapper(controller, 11) {

    val listenerId = tag

    val phase = controller

    override fun onAdFormLoaded(form: BaseElement) {
        when (this.listenerId) {
            0 -> {
                super.onAdFormLoaded(form)
                if (!phase.setupElement(form, false)) {
                    onAdFormFailToLoad(
                        form,
                        ImageRequest("Failed to setup ad element ($form)")
                    )
                } else if (phase.pendingElements.isEmpty() && phase.loadPolicy.canRequest(true)) {
                    phase.phaseListener.onPhaseReady(phase)
                }
            }
            else -> {
                super.onAdFormLoaded(form)
                // Unlike id 0, the readiness check below runs even when setup fails, so
                // onPhaseReady can still fire if nothing else is pending.
                if (!phase.setupElement(form, true)) {
                    onAdFormFailToLoad(
                        form,
                        ImageRequest("Failed to setup ad element ($form)")
                    )
                }
                if (phase.pendingElements.isEmpty() && phase.loadPolicy.canRequest(true)) {
                    phase.phaseListener.onPhaseReady(phase)
                }
            }
        }
    }

    override fun onAdFormFailToLoad(form: BaseElement, request: ImageRequest) {
        when (this.listenerId) {
            0 -> {
                super.onAdFormFailToLoad(form, request)
                val callback = phase
                callback.fail(request)
                callback.currentElement().markDone(form)
            }
            else -> {
                super.onAdFormFailToLoad(form, request)
                phase.moveTo(form, phase.state)
            }
        }
    }

    override fun onAdFormExpired(form: BaseElement, request: ImageRequest) {
        when (this.listenerId) {
            0 -> {
                super.onAdFormExpired(form, request)
                val callback = phase
                callback.fail(request)
                callback.currentElement().markDone(form)
            }
            else -> {
                super.onAdFormExpired(form, request)
                phase.moveTo(form, phase.state)
            }
        }
    }

    override fun onAdFormShown(form: BaseElement) {
        when (this.listenerId) {
            0 -> {
                super.onAdFormShown(form)
                // Only id 0 marks a shown form done; other ids just forward the event.
                phase.currentElement().markDone(form)
            }
            else -> {
                super.onAdFormShown(form)
            }
        }
    }

}
