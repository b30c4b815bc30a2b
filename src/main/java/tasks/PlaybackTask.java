package tasks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telrazo.view.VideoThumbnailView;

/**
 * Work of a thumbnail's inline player. Kind 1 (main thread): puts the detail fragment into the
 * container made for it, tagged with the slot, once the parent fragment can take it. Kind 2
 * (background): the preview of the drama of one bind, dropped when a newer bind has come.
 */
public final class PlaybackTask implements Runnable {
    public final VideoThumbnailView view;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int slotPosition;
    public final int kind;

    public PlaybackTask(VideoThumbnailView view, Object first, Object second, Object third, int slotPosition, int kind) {
        this.view = view;
        this.first = first;
        this.second = second;
        this.third = third;
        this.slotPosition = slotPosition;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            Fragment parent = (Fragment) first;
            int containerId = (Integer) second;
            Fragment detail = (Fragment) third;
            if (!parent.isAdded()) {
                return;
            }
            FragmentManager manager = parent.getChildFragmentManager();
            if (manager.isStateSaved()) {
                return;
            }
            manager.beginTransaction()
                    .replace(containerId, detail, VideoThumbnailView.makeTag(slotPosition))
                    .commitAllowingStateLoss();
        }
    }
}
