package callbacks;

import android.app.Activity;

import app.torvetor.item.ItemClickListener;

/**
 * Click on a language row: the choice is made, so the chooser closes.
 */
public final class LanguageItemClickListener implements ItemClickListener {
    public final Activity activity;
    public final int kind;

    public LanguageItemClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position, int tag) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
