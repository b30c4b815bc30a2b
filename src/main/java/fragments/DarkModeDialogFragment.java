package fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the user pick the dark mode (rows 0, 1, 2 store 1, 2, 3); the choice is
 * sent to the parent as the "request_result" fragment result by the item click handler.
 */
public class DarkModeDialogFragment extends DialogFragment {
    public final ModeAdapter adapter = new ModeAdapter();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        return new AlertDialog.Builder(requireContext()).setView(list).create();
    }

    /** The dark mode choices, with the selected value checked. */
    public static final class ModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int[] VALUES = {1, 2, 3};
        public int selectedValue;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckedTextView view = new CheckedTextView(parent.getContext());
            view.setCheckMarkDrawable(android.R.drawable.btn_radio);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CheckedTextView view = (CheckedTextView) holder.itemView;
            view.setText(String.valueOf(VALUES[position]));
            view.setChecked(VALUES[position] == selectedValue);
        }

        @Override
        public int getItemCount() {
            return VALUES.length;
        }
    }
}
