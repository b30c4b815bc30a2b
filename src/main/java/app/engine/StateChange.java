package app.engine;

import java.util.Map;

import statestore.KeyedState;

// A change of the player component's state, applied by key.
public class StateChange extends KeyedState {
    public StateChange(Map<?, ?> values) {
        super(values);
    }
}
