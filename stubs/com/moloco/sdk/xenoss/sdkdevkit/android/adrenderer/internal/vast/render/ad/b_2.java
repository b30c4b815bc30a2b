// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** The fixed VAST ad events. */
public final class b_2 extends d_2 {
    public static final b_2 a = new b_2("a");
    public static final b_2 b = new b_2("b");
    public static final b_2 c = new b_2("c");
    public static final b_2 d = new b_2("d");
    public static final b_2 e = new b_2("e");
    public static final b_2 f = new b_2("f");
    public static final b_2 g = new b_2("g");
    public static final b_2 h = new b_2("h");

    private final String name;

    private b_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
