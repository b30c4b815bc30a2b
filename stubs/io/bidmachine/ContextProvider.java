// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.app.Activity;
import android.content.Context;

public interface ContextProvider {
    Context getContext();

    Context getApplicationContext();

    Activity getActivity();
}
