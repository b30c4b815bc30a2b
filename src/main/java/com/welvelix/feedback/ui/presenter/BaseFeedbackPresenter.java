package com.welvelix.feedback.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import contract.FeedbackDraftPresenter;
import contract.IFeedbackPresenter;
import contract.IFeedbackView;

/**
 * The feedback screen's presenter. The draft lives in the "feedback" preferences.
 */
public class BaseFeedbackPresenter extends mvp.BasePresenter<IFeedbackView> implements IFeedbackPresenter, FeedbackDraftPresenter {

    private SharedPreferences prefs() {
        Context context = (Context) view;
        return context == null ? null : context.getSharedPreferences("feedback", Context.MODE_PRIVATE);
    }

    @Override
    public Pair<String, String> loadDraft() {
        SharedPreferences prefs = prefs();
        if (prefs == null || !prefs.contains("draft_content")) {
            return null;
        }
        return new Pair<>(prefs.getString("draft_content", null), prefs.getString("draft_contact", null));
    }

    @Override
    public void saveDraft(String content, String contact) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("draft_content", content).putString("draft_contact", contact).apply();
        }
    }
}
