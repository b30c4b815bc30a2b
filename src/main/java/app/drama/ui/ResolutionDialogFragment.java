/*
 * Shows the resolution names from the "resolution_list" argument as a single-row grid. The name
 * equal to "curr_resolution" is marked as selected. onCreate builds the options and onViewCreated
 * gives them to a MultiTypeAdapter whose ItemSelectCallback receives this fragment with id 10.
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

import app.base2.PresenterBaseDialogFragment;
import callback.ItemSelectCallback;
import app.dispatch4.MultiTypeAdapter;
import state.TextState;

import java.util.ArrayList;

import one.drama.shorts.R;

/**
 * A dialog fragment for selecting video resolution.
 */
public class ResolutionDialogFragment extends PresenterBaseDialogFragment<mvp.Presenter> {

    public ArrayList<TextState> resolutionOptions;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        resolutionOptions = new ArrayList<>();
        Bundle args = getArguments();
        // With no arguments or no list, resolutionOptions stays empty.
        if (args != null) {
            ArrayList<String> resolutions = args.getStringArrayList("resolution_list");
            String currentResolution = args.getString("curr_resolution");
            
            if (resolutions != null) {
                for (String resolutionName : resolutions) {
                    TextState option = new TextState();
                    option.text = resolutionName;
                    // Matching uses string equality. For example, with the list "720p" and "1080p"
                    // and current value "1080p", only the second option is marked. A null current
                    // value marks none.
                    option.enabled = resolutionName.equals(currentResolution);
                    resolutionOptions.add(option);
                }
            }
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_resolution, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        RecyclerView rvResolution = view.findViewById(R.id.rv_play_speed);
        MultiTypeAdapter adapter = new MultiTypeAdapter(requireContext(), 5);
        adapter.secondaryItems = new ItemSelectCallback(this, 10);
        
        // The span count equals the option count, so every resolution sits in one row.
        rvResolution.setLayoutManager(new GridLayoutManager(requireContext(), resolutionOptions.size()));
        rvResolution.setAdapter(adapter);
        
        adapter.items = resolutionOptions;
        adapter.notifyDataSetChanged();
    }
}
