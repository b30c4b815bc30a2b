// Stand-in for an obfuscated class (a drama dub configuration) of an outside SDK (not served here): called members only.
package com.google.ads.mediation.chartboost;

/** A dub configuration: original language (a), dubbed language (b) and dub kind (c). */
public final class k_2 {
    public final String a;
    public final String b;
    public final String c;

    public k_2(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
