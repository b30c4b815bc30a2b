package app.input;

// How simulated clicks are spread over a view.
public enum ClickDistribution {
    CENTER,
    UNIFORM,
    GAUSSIAN
}
