package com.welvelix.feedback.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welvelix.feedback.model.FeedbackTopicInfo;

import feedbackapi.FeedbackCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One radio button per feedback type; at most one is selected, and the option-selected listener is
 * told of each pick.
 */
public class FeedbackTypeOptionsListView extends RadioGroup {
    public List<FeedbackTopicInfo> feedbackTypeInfos;
    public Object optionSelectedListener;

    public FeedbackTypeOptionsListView(Context context) {
        super(context);
    }

    public FeedbackTypeOptionsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the types; selectedIndex -1 selects none. */
    public void setFeedbackTypeInfos(int selectedIndex, List<FeedbackTopicInfo> infos) {
        this.feedbackTypeInfos = infos == null ? null : new ArrayList<>(infos);
        removeAllViews();
        // Removing the buttons keeps the group's checked id; a new list starts from none.
        clearCheck();
        if (infos == null) {
            return;
        }
        for (int i = 0; i < infos.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(i + 1);
            button.setText(infos.get(i).typeName);
            addView(button);
        }
        if (selectedIndex >= 0 && selectedIndex < infos.size()) {
            check(selectedIndex + 1);
        }
    }

    public List<FeedbackTopicInfo> getFeedbackTypeInfos() {
        return feedbackTypeInfos;
    }

    public FeedbackTopicInfo getSelectedFeedbackTypeInfo() {
        int id = getCheckedRadioButtonId();
        if (feedbackTypeInfos == null || id <= 0 || id > feedbackTypeInfos.size()) {
            return null;
        }
        return feedbackTypeInfos.get(id - 1);
    }

    public void setOptionSelectedListener(Object listener) {
        this.optionSelectedListener = listener;
        setOnCheckedChangeListener((group, checkedId) ->
                ((FeedbackCallback) optionSelectedListener).onOptionSelected(getSelectedFeedbackTypeInfo()));
    }
}
