/*
 * Forwards a callback to one BaseElement: id 0 attaches it, 1 detaches it and any other id
 * destroys it.
 */
package app.ads3

import app.ads.AdCallback
import app.elements.BaseElement

class AdElementCallback(element: BaseElement, id: Int) : AdCallback {
    val adElement = element
    val callbackId = id
    override fun onCallback() {
        when (callbackId) {
            0 -> adElement.attach()
            1 -> adElement.detach()
            else -> adElement.destroy()
        }
    }
}
