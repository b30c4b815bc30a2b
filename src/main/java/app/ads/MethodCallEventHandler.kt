/*
 * Reports the MethodParams name as its method name; the callback goes to the superclass.
 */
package app.ads

import app.media2.MethodParams
import app.tasks2.TaskList

class MethodCallEventHandler(val methodParams: MethodParams, eventCallback: TaskList): GraphicsLayerState(eventCallback) {

	override fun getMethodName(): String {
		return methodParams.name
	}
}
