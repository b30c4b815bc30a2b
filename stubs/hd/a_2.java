// Stand-in for an obfuscated class of a bundled device SDK (not served here): called members only.
package hd;

import android.content.BroadcastReceiver;

/** A broadcast receiver that remembers, in b, whether it is registered. */
public abstract class a_2 extends BroadcastReceiver {
    public boolean b;
}
