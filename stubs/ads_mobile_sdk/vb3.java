// Stand-in for an obfuscated Google Mobile Ads SDK class (not served here): called members only.
package ads_mobile_sdk;

/** Runs a task for a given code. */
public final class vb3 {
    private vb3() {
    }

    public static void a(Integer code, Runnable task) {
        task.run();
    }
}
