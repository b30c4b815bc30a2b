package recommend;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

/**
 * "Guess you like" dialog paging through recommended dramas; play opens the shown one.
 */
public class GuessYouLikeDialog extends DialogFragment {
    public boolean canPlay;
    public Adapter adapter;
    public ViewPager2 viewPager;

    /** Pages of the dialog: the drama id shown at each position. */
    public interface Adapter {
        String getDrama(int position);
    }
}
