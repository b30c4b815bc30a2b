package discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.HashSet;

import app.lifecycle.AppLogger2;
import model.DramaInfo;

// Featured dramas, one per page; the page shown plays its preview. The ids of dramas shown are
// kept so each counts once.
public class FeaturedDramaFragment extends Fragment {
    public static final AppLogger2 LOG = new AppLogger2("FeaturedDramaFragment");

    // The dramas of the pages.
    public interface PageSource {
        DramaInfo getItem(int position);
    }

    public ViewPager2 contentPager;
    public PageSource adapter;
    public final HashSet<Object> shownDramaIds = new HashSet<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentPager = new ViewPager2(inflater.getContext());
        contentPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        return contentPager;
    }
}
