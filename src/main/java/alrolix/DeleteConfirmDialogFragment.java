package alrolix;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks to confirm a delete. Title, content and button texts come from the arguments; the answer goes
 * to the fragment result "request_key_delete_confirmation" as the boolean "confirmed".
 */
public class DeleteConfirmDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("args_title"))
                .setMessage(args.getString("args_content"))
                .setNegativeButton(args.getString("args_negative_button_text"), (d, w) -> sendResult(false))
                .setPositiveButton(args.getString("args_positive_button_text"), (d, w) -> sendResult(true))
                .create();
    }

    private void sendResult(boolean confirmed) {
        Bundle result = new Bundle();
        result.putBoolean("confirmed", confirmed);
        getParentFragmentManager().setFragmentResult("request_key_delete_confirmation", result);
    }
}
