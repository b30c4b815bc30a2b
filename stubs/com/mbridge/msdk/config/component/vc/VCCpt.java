// Stand-in for an internal class of the Mintegral SDK (com.mbridge, not served here): called members only.
package com.mbridge.msdk.config.component.vc;

/**
 * Video component of the SDK; g marks it released.
 */
public class VCCpt {
    public boolean released;

    public static void g(VCCpt component) {
        component.released = true;
    }
}
