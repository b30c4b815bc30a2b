package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import one.drama.shorts.R;

/**
 * Asks the user leaving the play screen whether to go, keep watching or play a recommended
 * drama. The choice reaches the activity under "drama_exit_confirmation" as "event_type"; a play
 * choice also carries "selected_drama_id", the first preloaded recommendation.
 */
public class DramaExitConfirmationDialogFragment extends DialogFragment {
    public View backgroundView;
    public ImageView iconView;
    public TextView titleView;

    public final void show(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drama_exit_confirmation, container, false);
        backgroundView = view;
        iconView = view.findViewById(R.id.iv_back);
        titleView = view.findViewById(R.id.tv_continue_watching);
        iconView.setOnClickListener(v -> sendEvent("on_back_clicked", null));
        titleView.setOnClickListener(v -> sendEvent("on_continue_watching_clicked", null));
        ArrayList<String> ids = getArguments() == null ? null : getArguments().getStringArrayList("preload_id_list");
        View playButton = view.findViewById(R.id.btn_play);
        if (ids == null || ids.isEmpty()) {
            playButton.setVisibility(View.GONE);
        } else {
            playButton.setOnClickListener(v -> sendEvent("on_play_clicked", ids.get(0)));
        }
        return view;
    }

    private void sendEvent(String eventType, String dramaId) {
        Bundle result = new Bundle();
        result.putString("event_type", eventType);
        if (dramaId != null) {
            result.putLong("selected_drama_id", Long.parseLong(dramaId));
        }
        dismiss();
        getParentFragmentManager().setFragmentResult("drama_exit_confirmation", result);
    }
}
