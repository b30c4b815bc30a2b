// Stand-in for an obfuscated media player library class (not served here): called members only.
package h5;

/** Holds the session whose owner's event listener hears media source events. */
public class SessionHolder {
    public Owner owner;

    public static class Owner {
        public Object eventListener;
    }
}
