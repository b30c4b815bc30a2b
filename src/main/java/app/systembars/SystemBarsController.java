package app.systembars;

// Shows and hides the system bars of a window. Types are the WindowInsets type bits
// (1 status bars, 2 navigation bars).
public abstract class SystemBarsController {
    public abstract void hide(int types);

    public abstract void show(int types);

    // Bars hidden by hide come back for a while on a swipe from the edge.
    public abstract void applyImmersiveBehavior();
}
