package titlebar;

import android.view.View;
import text.TextInfo;

/** One right-side title bar button: its id, label, icon, visibility and click action. */
public class ProfileClickSource {
    public int id;
    public TextInfo text;
    public androidx.media3.exoplayer.trackselection.b_2 icon;
    public boolean tintIcon;
    public boolean visible = true;
    public int displayType;
    public int priority;
    public ProfileClickHandler action;
    public ViewHolder viewHolder;

    /** The popup item view a button is shown in under "more". */
    public interface ViewHolder {
        void onViewClicked(View view);
    }
}
