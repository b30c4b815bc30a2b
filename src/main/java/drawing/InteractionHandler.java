/*
 * Sends an interaction to a BorderStroke. While the node is attached, it goes through a coroutine
 * launched in the node's scope. When the node is detached, it is emitted directly.
 */
package drawing;

import app.animation.MultiActionLambda;
import app.async.SuspendTask;

import coroutine.CoroutineBuilders;
import coroutine.DisposableHandle;
import coroutine.Job2;
import coroutine.JobKey;

import grid.GridState;

import interaction.BorderStroke;
import interaction.Interaction;
import interaction.PressInteraction;

import modifier.ModifierNode;

public final class InteractionHandler extends ModifierNode {
    public BorderStroke interactionSource;
    public PressInteraction pressInteraction;

    public final void dispatchInteraction(BorderStroke borderStroke, Interaction interaction) {
        // When attached, a completion handler is registered on the scope's job if one exists. Its
        // handle, or null when there is no job, is passed to the launched task together with the
        // stroke and the interaction.
        if (this.isAttached) {
            Job2 job2 = (Job2) ((GridState) getScope()).elements.get(JobKey.KEY);
            DisposableHandle disposableHandle = job2 != null ? job2.onCompletion(new MultiActionLambda(13, borderStroke, interaction)) : null;
            CoroutineBuilders.launch(getScope(), null, null, new SuspendTask(borderStroke, interaction, disposableHandle, null, 3), 3);
        } else {
            borderStroke.emit(interaction);
        }
    }

    @Override // modifier.ModifierNode
    public final boolean autoInvalidate() {
        return false;
    }
}
