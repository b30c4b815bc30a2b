// Stand-in for an obfuscated Compose UI pointer-input class (not served under this name): called members only.
package u1;

/** Whether a pointer stream is being handed to an Android view. */
public enum o {
    Unknown,
    Dispatching,
    NotDispatching
}
