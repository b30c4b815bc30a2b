/*
 * Routes view focus changes to one of three targets, chosen by the kind given to the constructor.
 * Kind 0 opens a Google account chooser from a feedback activity, kind 1 re-evaluates a focus
 * icon, and any other kind updates a dropdown icon's focus and checked state. The target is stored
 * as a plain Object and cast inside each case, so the object and kind passed to the constructor
 * must match.
 */
package app.feedback;

import android.view.View;

import com.google.android.gms.common.AccountPicker;
import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;

import java.util.Collections;

import textfield.DropdownIconDelegate;
import textfield.FocusIconDelegate;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                AdvancedFeedbackActivity activity = (AdvancedFeedbackActivity) this.target;
                if (hasFocus) {
                    // Each time the field gains focus the chooser is started again, limited to the
                    // com.google account type, with request code 32; losing focus does nothing in
                    // this case.
                    activity.startActivityForResult(AccountPicker.newChooseAccountIntent(new AccountPicker.AccountChooserOptions.Builder().setAllowableAccountsTypes(Collections.singletonList("com.google")).build()), 32);
                    activity.authAccountCallback = new ActivityTextConsumer(activity, 1);
                }
                return;
            }
            case 1: {
                FocusIconDelegate delegate = (FocusIconDelegate) this.target;
                // hasFocus is ignored here, and the delegate's own shouldShowIcon result drives
                // the animation.
                delegate.animateIcon(delegate.shouldShowIcon());
                return;
            }
            default: {
                DropdownIconDelegate delegate = (DropdownIconDelegate) this.target;
                // The flag is stored before updateIconState runs, so the refresh sees the new
                // focus state.
                delegate.hasFocus = hasFocus;
                delegate.updateIconState();
                if (!hasFocus) {
                    // On focus loss the icon is unchecked and dropdownDirty is reset, so the next
                    // focus starts from a clean state.
                    delegate.setIconChecked(false);
                    delegate.dropdownDirty = false;
                }
                return;
            }
        }
    }
}
