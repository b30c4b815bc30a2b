package app.media2;

/**
 * The kind of an ad event reported for a rendered ad element.
 */
public class g_2 {
}
