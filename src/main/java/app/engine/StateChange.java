package app.engine;

import statestore.KeyedState;

// A change of the player component's state, applied by key.
public class StateChange extends KeyedState {
}
