// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.ui;

// An ad activity step.
public class z_2 {
    public static void a(boolean flag, z_2 target) {
    }
}
