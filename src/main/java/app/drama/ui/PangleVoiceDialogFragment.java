/*
 * Shows a two-choice voice picker, dubbed or original, as a single-row grid. onCreate builds the
 * options from the "showing_dubbed" argument. onViewCreated then gives them to a MultiTypeAdapter
 * whose ItemSelectCallback receives this fragment. onCreate must run first, because voiceOptions
 * is null until then.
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

import callback.ItemSelectCallback;
import app.dispatch4.MultiTypeAdapter;
import state.Dimensions;

import java.util.ArrayList;

import one.drama.shorts.R;

/**
 * A dialog fragment for selecting the Pangle voice.
 */
public class PangleVoiceDialogFragment extends app.base2.PresenterBaseDialogFragment<mvp.Presenter> {

    public ArrayList<Dimensions> voiceOptions;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The defaults differ by case. With no arguments bundle, isDubbed stays false and the
        // original voice is selected. With a bundle that lacks the key, getBoolean returns true
        // and dubbed is selected.
        boolean isDubbed = false;

        if (getArguments() != null) {
            isDubbed = getArguments().getBoolean("showing_dubbed", true);
        }

        voiceOptions = new ArrayList<>(2);
        // Option ids 1 and 2 are given complementary flags, so exactly one option is marked
        // selected.
        Dimensions dubbedOption = new Dimensions(R.string.pangle_voice_dubbed, 1, isDubbed);
        voiceOptions.add(dubbedOption);

        Dimensions originalOption = new Dimensions(R.string.pangle_voice_original, 2, !isDubbed);
        voiceOptions.add(originalOption);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pangle_voice, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        RecyclerView rvVoices = view.findViewById(R.id.rv_pangle_voice);
        MultiTypeAdapter adapter = new MultiTypeAdapter(requireContext(), 3);
        adapter.secondaryItems = new ItemSelectCallback(this, 9);
        
        // The span count equals the option count, which is 2 here, so both choices share one row.
        rvVoices.setLayoutManager(new GridLayoutManager(requireContext(), voiceOptions.size()));
        rvVoices.setAdapter(adapter);
        adapter.items = voiceOptions;
        adapter.notifyDataSetChanged();
    }
}
