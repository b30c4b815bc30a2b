package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import one.drama.shorts.R;

/**
 * Tells the user the licence was bought with another account (the "account" argument) and lets
 * them enter the account to use, or contact us.
 */
public abstract class BaseAlreadyPurchasedDialogFragment extends DialogFragment {

    public abstract void onContactUsClicked();

    public abstract void onAccountSubmitted(String account);

    /** Shows the dialog unless the activity is finishing or has saved its state. */
    public final void showSafely(FragmentActivity activity, String tag) {
        if (!activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved()) {
            show(activity.getSupportFragmentManager(), tag);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String account = getArguments() == null ? null : getArguments().getString("account");
        EditText accountInput = new EditText(requireContext());
        accountInput.setSingleLine(true);
        accountInput.setText(account);
        return new AlertDialog.Builder(requireContext())
                .setMessage(account)
                .setView(accountInput)
                .setPositiveButton(R.string.ok, (dialog, which) -> onAccountSubmitted(accountInput.getText().toString().trim()))
                .setNeutralButton(R.string.feedback, (dialog, which) -> onContactUsClicked())
                .create();
    }
}
