package fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.debug.DebugActionHandler;
import app.ixdatra.ui.RecommendAdapter;

/**
 * Lets the user pick the dark mode (rows 0, 1, 2 store 1, 2, 3); the choice is
 * sent to the parent as the "request_result" fragment result by the item click handler.
 */
public class DarkModeDialogFragment extends DialogFragment {
    /** The first commit's choice rows (1, 2, 3), each tap going to its item click handler with this dialog. */
    public final RecommendAdapter adapter = new RecommendAdapter();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter.listener = new DebugActionHandler(this, 0);
        // the row of the current setting is marked (the profile reads it from the same place)
        adapter.selectedValue = requireContext().getSharedPreferences("framework_config", Context.MODE_PRIVATE).getInt("dark_mode", 3);
        list.setAdapter(adapter);
        return new AlertDialog.Builder(requireContext()).setView(list).create();
    }
}
