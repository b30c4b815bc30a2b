// Stand-in for an obfuscated title bar click handler (not served under this name), as the app uses it: called members only.
package com.ss.mediakit.net;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import java.util.List;

import text.TextInfo;
import titlebar.ProfileClickHandler;
import titlebar.ProfileClickSource;

/**
 * Kind 4 is the title bar's "more" button: it opens a popup under the button listing the buttons
 * that did not fit (from index maxCount - 1 on, visible ones only). Picking one dismisses the popup
 * and runs that button's popup view holder, or its action when it has none.
 */
public final class f_2 implements ProfileClickHandler {
    public final TitleBar titleBar;
    public final List list;
    public final int maxCount;
    public final int kind;

    public f_2(TitleBar titleBar, List list, int maxCount, int kind) {
        this.titleBar = titleBar;
        this.list = list;
        this.maxCount = maxCount;
        this.kind = kind;
    }

    @Override
    public void handleClick(View view) {
        if (kind != 4) {
            return;
        }
        Context context = titleBar.getContext();
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = Math.max(maxCount - 1, 0); i < list.size(); i++) {
            ProfileClickSource source = (ProfileClickSource) list.get(i);
            if (!source.visible) {
                continue;
            }
            TextView item = new TextView(context);
            TextInfo textInfo = source.text;
            if (textInfo != null) {
                item.setText(textInfo.text != null ? textInfo.text : context.getString(textInfo.textResId));
            }
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(v -> {
                if (titleBar.popupWindow != null) {
                    titleBar.popupWindow.dismiss();
                    titleBar.popupWindow = null;
                }
                if (source.viewHolder != null) {
                    source.viewHolder.onViewClicked(v);
                } else if (source.action != null) {
                    source.action.handleClick(v);
                }
            });
            menu.addView(item);
        }
        PopupWindow popup = new PopupWindow(menu, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popup.setElevation(titleBar.elevation);
        titleBar.popupWindow = popup;
        popup.showAsDropDown(view);
    }
}
