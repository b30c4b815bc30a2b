// Stand-in for the BidMachine SDK protocol messages (not served here): called members only.
package io.bidmachine.protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InitResponse {
    public static final class Extras {
        public Object getPrivate() {
            return null;
        }
    }

    /** The analytics settings of the response: monitors, readers and the key they report with. */
    public static final class SdkAnalyticConfigV2 {
        public final List<Object> monitors = new ArrayList<>();
        public final List<Object> readers = new ArrayList<>();
        public final Bpk bpk = new Bpk();

        public List<Object> getMonitorsList() {
            return monitors;
        }

        public List<Object> getReadersList() {
            return readers;
        }

        public Bpk getBpk() {
            return bpk;
        }
    }

    public static final class Bpk {
        public String value = "";

        public String getValue() {
            return value;
        }
    }

    /** Null when the response carries no analytics settings. */
    public SdkAnalyticConfigV2 sdkAnalyticConfigV2;
    /** Sessions a BMIFV lives for; 0 turns it off. */
    public int bmifvTtlSessions;

    public boolean hasSdkAnalyticConfigV2() {
        return sdkAnalyticConfigV2 != null;
    }

    public SdkAnalyticConfigV2 getSdkAnalyticConfigV2() {
        return sdkAnalyticConfigV2 == null ? new SdkAnalyticConfigV2() : sdkAnalyticConfigV2;
    }

    public int getBmifvTtlSessions() {
        return bmifvTtlSessions;
    }

    /** The response as bytes: the fields this stand-in holds, as text. */
    public byte[] toByteArray() {
        return ("bmifvTtlSessions=" + bmifvTtlSessions).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public List<AdNetwork> getAdNetworksList() {
        return Collections.emptyList();
    }

    public Extras getExtras() {
        return new Extras();
    }
}
