/*
 * Marker3 provider whose id, fixed at construction, picks what get() returns: a new object for
 * most ids, or a fixed Integer or String for ids 7 and 10.
 */
package app.core;

import ads_mobile_sdk.eq_2;
import ads_mobile_sdk.fq_2;
import ads_mobile_sdk.o43;
import ads_mobile_sdk.qq2;
import ads_mobile_sdk.rk_2;
import ads_mobile_sdk.sn2;
import ads_mobile_sdk.t3_2;
import ads_mobile_sdk.ub2;
import ads_mobile_sdk.xx1;

import com.google.gson.q_2;

public final class FactoryProvider implements Marker3 {

    public final int id;

    public FactoryProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object get() {
        // Each call builds a new instance; ids above 11 or below 0 all fall to the default and
        // yield an xx1.
        switch (this.id) {
            case 0:
                return new StateStore();
            case 1:
                return new qq2();
            case 2:
                return new q_2();
            case 3:
                return new CacheStore();
            case 4:
                return new sn2();
            case 5:
                return new t3_2();
            case 6:
                return new EmptyHolder();
            case 7:
                // Reads eq_2.a so that eq_2 is initialized.
                fq_2 timeoutSource = eq_2.a;
                return Integer.valueOf(300000000);
            case 8:
                return new ub2();
            case 9:
                return new o43();
            case 10:
                // Same class-initialization read as case 7; the returned version string does not
                // depend on it.
                fq_2 versionSource = eq_2.a;
                return "1.2.1";
            case 11:
                return new rk_2();
            default:
                return new xx1();
        }
    }
}
