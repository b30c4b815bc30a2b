// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.publisher.MolocoAd;

/** Listener of a shown full-screen ad: clicked, hidden, shown (f, with an error message or null) and a for the show's end. */
public interface a_2 {
    void onAdClicked(MolocoAd molocoAd);

    void onAdHidden(MolocoAd molocoAd);

    void f(MolocoAd molocoAd, String errorMessage);

    void a();
}
