package app.bridge;

import android.view.View;

import keyboard.KeyboardController;

import modules.ModuleProvider;

/**
 * Below API 30, the keyboard controller BridgeWrapper uses for a view; built from a ModuleProvider,
 * the node of the provider graph that hands the module on.
 */
public class BridgeAdapter extends KeyboardController {
    public final ModuleProvider moduleProvider;

    public BridgeAdapter(View view) {
        super(view);
        this.moduleProvider = null;
    }

    public BridgeAdapter(ModuleProvider moduleProvider) {
        super(null);
        this.moduleProvider = moduleProvider;
    }

    /** The delegate of a BridgeWrapper kind with no delegate of its own: a controller bound to no view. */
    public static BridgeAdapter createDefault() {
        return new BridgeAdapter((View) null);
    }
}
