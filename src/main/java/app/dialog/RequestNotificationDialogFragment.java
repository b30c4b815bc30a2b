/*
 * Dialog whose OK button is handled by a SwitchClickListener built with this fragment. On each
 * dismissal it posts the current turnOn value as "turn_on" to the parent fragment manager under
 * "request_key".
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import one.drama.shorts.R;

import app.base2.PresenterBaseDialogFragment;

import app.drama.ui.SwitchClickListener;

import mvp.Presenter;

public class RequestNotificationDialogFragment extends PresenterBaseDialogFragment<Presenter> {
    /**
     * Starts false by Java default.
     */
    public boolean turnOn;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The two-argument inflate attaches to container when that is non-null and then returns
        // container. findViewById still reaches btn_ok in either case.
        View view = inflater.inflate(R.layout.dialog_fragment_request_notification, container);

        view.findViewById(R.id.btn_ok).setOnClickListener(new SwitchClickListener(this, 7));
        return view;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Bundle result = new Bundle();
        // Posted on every dismissal, including ones where turnOn was never set.
        result.putBoolean("turn_on", this.turnOn);
        getParentFragmentManager().setFragmentResult("request_key", result);
    }
}
