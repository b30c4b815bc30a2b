package app.pangle.drama;

/** The parameters the Pangle short-play SDK is initialised with. */
public class PangleInitParam {
}
