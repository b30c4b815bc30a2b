/*
 * Runs one ad action against an AdPhaseController, chosen by actionId, and casts the argument of
 * execute to a type that depends on that id. Ids 0 and 1 run disappear and appear transitions on a
 * phase's current element. Id 2 removes a phase from the active set, and id 3 reports a failed
 * preparation to the interstitial controller.
 */
package app.ads3

import app.ads.view.TaggedHolder
import app.base.InterstitialAdController
import app.logging.AdLogger
import app.media.cache.DataProcessor
import app.media2.ImageRequest
import app.media2.TransitionEvent
import app.tasks.Dispatcher
import app.tasks.Executable
import java.lang.ref.WeakReference

class AdActionTask(owner: AdPhaseController, actionId: Int) : Executable {

    val owner = owner
    val actionId: Int = actionId

    /**
     * The phase argument is not stored, so every task built with this constructor uses id 3.
     */
    constructor(owner: AdPhaseController, phase: AdPhase) : this(owner, 3)

    override fun execute(obj: Any?) {
        val owner = owner
        when (actionId) {
            0 -> {
                val phase = obj as AdPhase
                val callback = PhaseCallback(owner, phase, 1)
                phase.setAnimating(true)
                owner.transitions.runTransition(
                    phase.currentElement(),
                    TransitionEvent.Disappear,
                    callback
                )
            }
            1 -> {
                val dispatcher = owner.taskQueue
                val phase = obj as AdPhase
                // Queues an id-0 task on the owner's dispatcher before the appear transition of
                // this phase starts.
                Dispatcher.post(dispatcher, AdActionTask(owner, 0))
                val callback = PhaseCallback(owner, phase, 0)
                owner.transitions.runTransition(
                    phase.currentElement(), TransitionEvent.Appear,
                    callback
                )
            }
            2 -> {
                val phase = obj as AdPhase
                owner.activePhases.remove(phase)
            }
            3 -> {
                val request = obj as ImageRequest
                val holder: TaggedHolder = owner.holder
                // The holder's target must be a WeakReference; once the controller has been
                // collected, the failure is dropped without logging.
                val controller = (holder.target as WeakReference<*>).get() as InterstitialAdController?
                if (controller != null) {
                    AdLogger.log(controller.tag, "onPreparingForShowFail - %s", true, request)
                    controller.fail(ImageRequest("No phase loaded"))
                }
            }
            else -> {
                // Any id other than 0 to 3 expects a function that returns a DataProcessor.
                val processor = obj as Function0<*>
                (processor.invoke() as DataProcessor).process(owner.dataSource)
            }
        }
    }
}
