package alrolix;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.PresenterBaseDialogFragment;
import app.dispatch4.MultiTypeAdapter;
import app.drama.tasks.DispatchTask;
import app.ixdatra.adapter.OnPositionSelectListener;
import app.lifecycle.ThreadPools;
import app.playback.PresenterBinding;

import com.telterel.core.ui.presenter.DramaGroupPresenter;

import one.drama.shorts.R;

/**
 * The drama group sheet of the list screen's menu icon. Its presenter's task requests the groups
 * (DispatchTask 18) and fills the adapter, marking the group at selectedIndex (19). A pick closes
 * the sheet, whose dismissal hands the picked index to the list screen as the "on_dismiss" result.
 */
@PresenterBinding(DramaGroupPresenter.class)
public class DramaGroupView extends PresenterBaseDialogFragment<DramaGroupPresenter> implements OnPositionSelectListener {
    public MultiTypeAdapter adapter;
    // The group the list screen shows; -1 marks none.
    public int selectedIndex = -1;
    // The group picked here; -1 until one is.
    public int pickedIndex = -1;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            selectedIndex = args.getInt("selected_index", -1);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drama_group, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        RecyclerView groupList = rootView.findViewById(R.id.rv_drama_group);
        adapter = new MultiTypeAdapter(requireContext(), 6);
        adapter.secondaryItems = this;
        groupList.setLayoutManager(new LinearLayoutManager(requireContext()));
        groupList.setAdapter(adapter);

        // Run the presenter task on the background executor while a view is attached
        DramaGroupPresenter presenter = (DramaGroupPresenter) this.presenter.S();
        DramaGroupView attachedView = (DramaGroupView) presenter.view;
        if (attachedView != null && attachedView.getContext() != null) {
            ThreadPools.executor.execute(new DispatchTask(18, presenter, attachedView.getContext()));
        }
    }

    @Override
    public final void onPositionSelected(int pos) {
        pickedIndex = pos;
        dismiss();
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Bundle result = new Bundle();
        result.putInt("selected_index", pickedIndex);
        getParentFragmentManager().setFragmentResult("on_dismiss", result);
    }
}
