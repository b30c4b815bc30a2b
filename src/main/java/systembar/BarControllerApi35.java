package systembar;

/**
 * API 35: edge to edge is the platform default; the API 30 handling still applies.
 */
public class BarControllerApi35 extends BarControllerApi30 {
}
