/*
 * Lists eight fixed playback speeds in a four-column grid, which makes two rows. The speed equal
 * to the value stored by PlaybackConfig is marked as selected. Taps go to a SpeedSelectCallback
 * that holds this fragment.
 */
package app.drama.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch4.MultiTypeAdapter;
import speed.SpeedSelectCallback;
import state.FloatState;
import analytics.PlaybackConfig;

import java.util.ArrayList;
import java.util.Arrays;

import one.drama.shorts.R;

/**
 * A dialog fragment for selecting playback speed.
 */
public class PlaySpeedDialogFragment extends app.base2.PresenterBaseDialogFragment<mvp.Presenter> {

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play_speed, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        RecyclerView rvSpeed = view.findViewById(R.id.rv_play_speed);
        MultiTypeAdapter adapter = new MultiTypeAdapter(requireContext(), 4);
        adapter.secondaryItems = new SpeedSelectCallback(this);
        
        rvSpeed.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        rvSpeed.setAdapter(adapter);

        float currentSpeed = PlaybackConfig.getPlaybackSpeed(requireContext());
        ArrayList<FloatState> options = new ArrayList<>();
        for (Float speed : Arrays.asList(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f, 2.5f, 3.0f)) {
            FloatState option = new FloatState();
            option.value = speed;
            // The match is an exact float comparison. A stored 1.0 marks the 1.0f option, but a
            // stored 1.1 matches no entry, so no option is marked.
            option.enabled = Float.compare(speed, currentSpeed) == 0;
            options.add(option);
        }

        adapter.items = options;
        adapter.notifyDataSetChanged();
    }
}
