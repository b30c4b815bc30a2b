/*
 * Final subclass of fo_2 with no members of its own.
 */
package app.core;

import ads_mobile_sdk.bh0;
import ads_mobile_sdk.fo_2;
import ads_mobile_sdk.gd3;
import ads_mobile_sdk.gv;
import ads_mobile_sdk.lv2;
import ads_mobile_sdk.pb2;
import ads_mobile_sdk.sb2;

import java.util.Optional;

public final class AdRequestBuilderImpl extends fo_2 {
    public AdRequestBuilderImpl(String str, ads_mobile_sdk.a2_2 a2, gv tagPartition, gd3 valueType, Optional optional, ads_mobile_sdk.z2_2 z2, bh0 dispatcher, RequestOptions options, pb2 policy, lv2 lifecycle, sb2 sink) {
        // Passes all eleven arguments straight to fo_2 in declaration order; keep that order in
        // step with the parent constructor.
        super(str, a2, tagPartition, valueType, optional, z2, dispatcher, options, policy, lifecycle, sink);
    }
}
