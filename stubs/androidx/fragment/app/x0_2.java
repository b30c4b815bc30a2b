// Stand-in for an obfuscated AndroidX activity-result contract (not served under this name): called members only.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * An activity-result contract chosen by kind; kind 3, the one the app uses, starts an activity for
 * its result, as the library's StartActivityForResult does. The result is an ActivityResult, handed
 * to callbacks typed by Object; the input is the Intent to start.
 */
public class x0_2 extends ActivityResultContract<Object, Object> {
    public final int kind;

    public x0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
