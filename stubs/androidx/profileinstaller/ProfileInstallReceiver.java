// Stand-in for androidx.profileinstaller (artifact androidx.profileinstaller:profileinstaller, not in the pom): called members only.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives profile install requests; the result of a request is reported as its result code. */
public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
