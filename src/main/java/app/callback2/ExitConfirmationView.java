package app.callback2;

import android.content.Context;

import contract.IDramaExitConfirmationView;

// The exit confirmation dialog as its presenter sees it.
public interface ExitConfirmationView extends IDramaExitConfirmationView, ContextListenerE {
    Context getContext();
}
