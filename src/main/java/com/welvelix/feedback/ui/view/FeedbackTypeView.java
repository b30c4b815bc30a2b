package com.welvelix.feedback.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.welvelix.feedback.model.FeedbackTopicInfo;

import java.util.ArrayList;

/**
 * The feedback types as a single-choice list. selectedPosition -1 means none is chosen.
 */
public class FeedbackTypeView extends LinearLayout {
    /** Hears the user choose a type. */
    public interface OnOptionSelectedListener {
        void onOptionSelected(int position, FeedbackTopicInfo info);
    }

    public ArrayList typeInfos;
    public int selectedPosition = -1;
    private OnOptionSelectedListener optionSelectedListener;

    public FeedbackTypeView(Context context) {
        this(context, null);
    }

    public FeedbackTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOptionSelectedListener(OnOptionSelectedListener listener) {
        this.optionSelectedListener = listener;
    }

    public ArrayList getFeedbackTypeInfos() {
        return typeInfos;
    }

    public FeedbackTopicInfo getSelectedFeedbackTypeInfo() {
        if (typeInfos == null || selectedPosition < 0 || selectedPosition >= typeInfos.size()) {
            return null;
        }
        return (FeedbackTopicInfo) typeInfos.get(selectedPosition);
    }

    /** Rebuilds the rows from typeInfos and selectedPosition. */
    public void refresh() {
        removeAllViews();
        if (typeInfos == null) {
            return;
        }
        for (int i = 0; i < typeInfos.size(); i++) {
            FeedbackTopicInfo info = (FeedbackTopicInfo) typeInfos.get(i);
            RadioButton row = new RadioButton(getContext());
            row.setText(info.typeName);
            row.setChecked(i == selectedPosition);
            int position = i;
            row.setOnClickListener(v -> {
                selectedPosition = position;
                refresh();
                if (optionSelectedListener != null) {
                    optionSelectedListener.onOptionSelected(position, info);
                }
            });
            addView(row);
        }
    }
}
