package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import one.drama.shorts.R;

/** Tells the user that Google Play billing is not available; confirming is up to the subclass. */
public abstract class BaseGPBillingUnavailableDialogFragment extends BaseNoticeDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() == null) {
            Bundle args = new Bundle();
            args.putCharSequence("message", getString(R.string.pay_failed));
            setArguments(args);
        }
        return super.onCreateDialog(savedInstanceState);
    }
}
