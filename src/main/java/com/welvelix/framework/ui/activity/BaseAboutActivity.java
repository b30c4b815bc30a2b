/*
 * Base for about screens: once creation finishes it attaches a long-click handler to a view each
 * subclass supplies, and it nests a dialog fragment that asks for masked, single-line text. The
 * fragment builds a themed text field and wraps it in a titled dialog whose OK button gets no
 * listener. It then hands the dialog and the field to a show listener. A static helper renders
 * bytes as uppercase hexadecimal.
 */
package com.welvelix.framework.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import app.savedstate.DialogHolder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import app.lifecycle.AppLogger2;

import dialog.BaseDialogFragment;
import dialog.DialogBuilder;

import app.listeners.DialogShowListener;
import app.listeners.ViewLongClickHandler;

import mvp.Presenter;

import one.drama.shorts.R;

public abstract class BaseAboutActivity<P extends Presenter> extends ThemedBaseActivity<P> {
    public static final AppLogger2 LOG = new AppLogger2("BaseAboutActivity");

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // Done in onPostCreate so that views set up in the subclass's onCreate already exist; a
        // null from getLongClickView makes this line throw.
        getLongClickView().setOnLongClickListener(new ViewLongClickHandler(this, 0));
    }

    public abstract View getLongClickView();

    public static class OpenDoorDialog extends BaseDialogFragment {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            final MaterialEditText editText = new MaterialEditText(requireActivity());
            editText.setMetTextColor(requireActivity().getColor(R.color.th_dialog_content_text));
            editText.setHintTextColor(requireActivity().getColor(R.color.th_text_quaternary));
            editText.setFloatingLabel(2);
            editText.setHint("Hello?");
            editText.setFloatingLabelText(null);
            editText.setSingleLine(true);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the margins reuse the
            // theme's dialog content padding, horizontal on the left and right and vertical on the
            // top and bottom.
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(
                this.getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                this.getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical),
                this.getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                this.getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical));
            editText.setLayoutParams(layoutParams);
            // The password variation masks typed input; with
            // single-line set above it stays on one row.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            final DialogBuilder dialogBuilder = new DialogBuilder(this.getActivity());
            dialogBuilder.title = "Should I open the door for you?";
            dialogBuilder.contentView = editText;
            dialogBuilder.setPositiveButton(R.string.ok, null);
            final DialogHolder dialogHolder = dialogBuilder.create();
            // The show listener receives both the holder and the text field, since the OK button
            // above was given a null listener.
            dialogHolder.setOnShowListener(new DialogShowListener(this, dialogHolder, editText, 0));
            return dialogHolder;
        }

        /**
         * Writes two characters per byte, high nibble first, so an empty array gives an empty
         * string and a null array throws. Example: (byte) 0xF0 is -16; -16 >> 4 is -1, masked to
         * 15, giving 'F'; then -16 & 0xF is 0, giving '0'.
         */
        public static String toHexString(byte[] array) {
            final StringBuilder sb = new StringBuilder();
            for (final byte b : array) {
                sb.append("0123456789ABCDEF".charAt(b >> 4 & 0xF));
                sb.append("0123456789ABCDEF".charAt(b & 0xF));
            }
            return sb.toString();
        }
    }
}
