package contract;

import android.util.Pair;

/**
 * Keeps the unsent feedback (content, contact) between visits to the screen.
 */
public interface FeedbackDraftPresenter {
    /** The saved draft as (content, contact), or null when none was saved. */
    Pair<String, String> loadDraft();

    void saveDraft(String content, String contact);
}
