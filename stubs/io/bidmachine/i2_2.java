// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.content.Context;
import app.privacy.signals.StateHolder;
import io.bidmachine.protobuf.InitResponse;

/** The SDK's process-wide core: its settings, disk cache, network registration and init state. */
public final class i2_2 {
    private static volatile i2_2 instance;

    /** Test mode. */
    public boolean w;
    /** The application context, once init has run. */
    public Context s;
    /** The stored install values; b holds the IFV once read. */
    public final a2_2 n = new a2_2();
    public final StateHolder f = new StateHolder();
    /** Consent-key settings, kept in step with the default shared preferences. */
    public final a3_2 k = new a3_2(1);
    public final w2_2 B = new w2_2();
    /** First app launch time in ms, 0 until read. */
    public long z;
    public final Initializer r = new Initializer();
    public final InitConfig q = new InitConfig();
    public final BmifvState o_2 = new BmifvState();
    /** The last applied init response and the session ids it came with. */
    public InitResponse initResponse;
    public String sessionId;
    public String initResponseSessionId;
    public boolean started;

    public static i2_2 c() {
        i2_2 current = instance;
        if (current == null) {
            synchronized (i2_2.class) {
                current = instance;
                if (current == null) {
                    current = new i2_2();
                    instance = current;
                }
            }
        }
        return current;
    }

    /** Applies an init response received for responseSessionId while sessionId is current. */
    public void b(String sessionId, InitResponse response, String responseSessionId) {
        this.sessionId = sessionId;
        this.initResponse = response;
        this.initResponseSessionId = responseSessionId;
    }

    /** Marks the core as started. */
    public void h() {
        started = true;
    }

    /** Initializes the SDK's components with the application context. */
    public final class Initializer {
        public void initialize(Context context) {
            s = context.getApplicationContext();
        }
    }

    /** The configuration taken from the last init response. */
    public static final class InitConfig {
        public InitResponse response;

        public void configure(Context context, InitResponse response) {
            this.response = response;
        }
    }

    /** The BMIFV identifier and the session count it lives for. */
    public static final class BmifvState {
        public int ttlSessionCount;
        public String bmifv;
    }
}
