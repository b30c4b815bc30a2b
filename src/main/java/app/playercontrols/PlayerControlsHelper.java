package app.playercontrols;

import java.util.concurrent.CopyOnWriteArrayList;

import app.controls.ControlsState;

/** Tells the player controls' listeners each new state. */
public class PlayerControlsHelper {
    public interface Listener {
        void onStateChanged(ControlsState state);
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public ControlsState state;

    public void notifyStateChanged(ControlsState state) {
        this.state = state;
        for (Listener listener : listeners) {
            listener.onStateChanged(state);
        }
    }
}
