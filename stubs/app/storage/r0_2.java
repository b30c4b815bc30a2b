// Stand-in for an obfuscated OkHttp client (OkHttp is not served here): called members only.
package app.storage;

/** An HTTP client. */
public class r0_2 {
    public r0_2() {
    }
}
