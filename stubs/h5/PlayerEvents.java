// Stand-in for an obfuscated media player library class (not served here): called members only.
package h5;

/** A player's event source: analytics is the analytics collector events go to. */
public class PlayerEvents {
    public Object analytics;
}
