// Stand-in for an obfuscated media player library class (not served here): called members only.
package h5;

import java.util.Map;

import statestore.KeyedState;

/** The player state handed to the state holder, by key. */
public class StateSnapshot extends KeyedState {
    public StateSnapshot(Map<?, ?> values) {
        super(values);
    }
}
