package support;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.telterel.activities.DRSearchActivity;

/**
 * Keeps the screen's query in step with the input, and shows the clear button only while there
 * is text. Emptying the box brings the popular grid back.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final DRSearchActivity activity;

    public SearchTextWatcher(DRSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.query = s.toString().trim();
        if (activity.query.isEmpty()) {
            activity.clearButton.setVisibility(View.GONE);
            activity.resultList.setVisibility(View.GONE);
            activity.suggestionList.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.GONE);
            activity.historyList.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
