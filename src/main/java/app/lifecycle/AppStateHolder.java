/*
 * Holds one AppStateManager reference, fixed at construction.
 */
package app.lifecycle;

public final class AppStateHolder {
    public final AppStateManager appState;

    public AppStateHolder(AppStateManager state) {
        this.appState = state;
    }
}
