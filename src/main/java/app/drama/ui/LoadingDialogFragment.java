package app.drama.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.BaseDialogFragment;

import one.drama.shorts.R;

/**
 * A simple dialog fragment that displays a loading progress with a configurable message.
 */
public final class LoadingDialogFragment extends BaseDialogFragment {

    /**
     * Inflates the layout only; the message text is filled in later, in onViewCreated.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_loading_progress, container, false);
    }

    /**
     * Calls super.onStart in every case, also when there is no dialog or it has no window yet.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String message = null;
        if (getArguments() != null) {
            message = getArguments().getString("dialog_message");
        }

        TextView tvMessage = view.findViewById(R.id.tv_message);
        // A missing or empty "dialog_message" argument leaves the layout's default text unchanged.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
    }
}
