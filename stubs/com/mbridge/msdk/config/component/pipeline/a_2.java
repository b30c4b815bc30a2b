// Stand-in for the Mintegral SDK (not served here): called members only.
package com.mbridge.msdk.config.component.pipeline;

import com.mbridge.msdk.config.component.base.b_2;

import java.util.ArrayList;
import java.util.List;

/** The SDK's config pipeline: components are added in order. */
public class a_2 {
    public final List<b_2> components = new ArrayList<>();

    public static void c(a_2 pipeline, b_2 component) {
        synchronized (pipeline.components) {
            pipeline.components.add(component);
        }
    }
}
