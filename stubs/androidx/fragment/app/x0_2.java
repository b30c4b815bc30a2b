// Stand-in for an obfuscated AndroidX activity-result contract (not served under this name): called members only.
package androidx.fragment.app;

import androidx.activity.result.contract.ActivityResultContracts;

/** An activity-result contract chosen by kind; kind 3, the one the app uses, starts an activity for its result. */
public class x0_2 extends ActivityResultContracts.StartActivityForResult {
    public final int kind;

    public x0_2(int kind) {
        this.kind = kind;
    }
}
