/*
 * Launches a result request through its PreloadTask. launch finds the request code stored under
 * this launcher's key in the registry's codes map. It passes that code, with the contract, input
 * and options, to the registry's dispatch. The key is appended to the registry's pending list just
 * before dispatch and removed again if dispatch throws, so a failed launch leaves pending as it
 * was.
 */
package activityresult;

import app.notification.LayerBlock;

import contract.ResultContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Launcher bound to a key of a {@link PreloadTask}; launching uses the request code
 * registered under that key.
 */
public final class RegisteredLauncher extends ResultLauncher {
    /**
     * The key must have an entry in this registry's codes map before launch is called; launch also
     * edits the registry's pending list.
     */
    public final PreloadTask registry;
    public final String key;
    public final ResultContract contract;
    /**
     * Every mode value, 0 or any other, runs the same lookup, pending and dispatch steps in
     * launch.
     */
    public final int mode;

    public RegisteredLauncher(
            PreloadTask registry,
            String key,
            ResultContract contract,
            int mode) {

        this.mode = mode;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public void launch(Object input, LayerBlock options) {
        switch (this.mode) {
            case 0:
                PreloadTask registry = this.registry;
                String key = this.key;

                Integer requestCode = registry.codes.get(key);
                ResultContract contract = this.contract;
                // A missing code is refused before pending is touched, so nothing needs undoing.
                if (requestCode == null) {
                    throw new IllegalStateException(
                            "Attempting to launch an unregistered ActivityResultLauncher with"
                                    + " contract "
                                    + contract
                                    + " and input "
                                    + input
                                    + ". You must ensure the"
                                    + " ActivityResultLauncher is registered before"
                                    + " calling launch().");
                }

                // The key is appended even if it is already listed, and the catch removes only the
                // first match. Example: pending is ["a"] and dispatch of key "a" throws, so
                // pending becomes ["a","a"] and then goes back to ["a"].
                registry.pending.add(key);
                try {
                    int i = (Integer) requestCode;

                    registry.dispatch(i, contract, input, options);
                    return;
                } catch (Exception e) {
                    registry.pending.remove(key);
                    throw e;
                }

            default:
                PreloadTask registry2 = this.registry;
                ArrayList<String> pending = registry2.pending;
                LinkedHashMap<String, Integer> codes = registry2.codes;
                String key2 = this.key;

                Integer requestCode2 = codes.get(key2);
                ResultContract contract2 = this.contract;
                if (requestCode2 == null) {
                    throw new IllegalStateException(
                            "Attempting to launch an unregistered ActivityResultLauncher with"
                                    + " contract "
                                    + contract2
                                    + " and input "
                                    + input
                                    + ". You must ensure the"
                                    + " ActivityResultLauncher is registered before"
                                    + " calling launch().");
                }

                pending.add(key2);
                try {
                    int i2 = requestCode2.intValue();

                    registry2.dispatch(i2, contract2, input, options);
                    return;
                } catch (Exception e2) {
                    pending.remove(key2);
                    throw e2;
                }
        }

    }
    /**
     * Only forwards the key to the registry; this launcher's fields are unchanged.
     */
    public void unregister() {
        this.registry.unregisterKey(this.key);
    }
}
