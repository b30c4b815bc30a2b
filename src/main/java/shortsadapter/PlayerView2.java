package shortsadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that plays a video; its player is released when the row leaves.
 */
public class PlayerView2 extends RecyclerView.ViewHolder {
    public final Player player;

    public interface Player {
        void releasePlayer();
    }

    public PlayerView2(View view, Player player) {
        super(view);
        this.player = player;
    }
}
