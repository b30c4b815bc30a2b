package androidx.browser.customtabs;

import com.telrazo.activities.DramaPlayActivity;

import mvp.BasePresenter;

/**
 * Work posted to the main thread, chosen by kind. 10: the play screen selects the episode again
 * once its pager is laid out. 20: the play screen starts at the episode the presenter found. 22:
 * the list presenter's view gets the dramas it asked for, with the episode to resume.
 */
public final class u_2 implements Runnable {
    /** A list view that takes loaded dramas with the episode to resume. */
    public interface DramasReceiver {
        void onDramasLoaded(Object dramas, int episode);
    }

    public final Object first;
    public final Object second;
    public final int episode;
    public final int kind;

    public u_2(Object first, Object second, int episode, int kind) {
        this.first = first;
        this.second = second;
        this.episode = episode;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                ((DramaPlayActivity) first).onEpisodeSelected(episode);
                return;
            case 20: {
                Object view = ((BasePresenter) first).view;
                if (view instanceof DramaPlayActivity) {
                    DramaPlayActivity activity = (DramaPlayActivity) view;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.jumpToEpisode(episode);
                    }
                }
                return;
            }
            default: {
                Object view = ((BasePresenter) first).view;
                if (view instanceof DramasReceiver) {
                    ((DramasReceiver) view).onDramasLoaded(second, episode);
                }
            }
        }
    }
}
