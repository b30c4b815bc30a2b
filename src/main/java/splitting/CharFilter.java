package splitting;

/**
 * Which characters separate pieces.
 */
public interface CharFilter {
    boolean matches(char c);
}
