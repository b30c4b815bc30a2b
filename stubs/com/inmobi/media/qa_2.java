// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

import android.content.Context;

public class qa_2 {
    public static void a(qa_2 target, g1_2 value, Context context) {
    }

    public static void a(qa_2 target, pi_2 value, Context context) {
    }
}
