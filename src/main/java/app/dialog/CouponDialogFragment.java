/*
 * Fragment that inflates the coupon layout and places its "upgrade now" button by screen shape.
 * Screens at most 1.5 times as tall as wide get a larger top gap, a bottom gap under the
 * description and a scaled-up button. Other screens get only a smaller top gap. Clicks go to a
 * SwitchClickListener built with this fragment.
 */
package app.dialog;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import one.drama.shorts.R;

import app.base2.PresenterFragment;

import app.drama.ui.SwitchClickListener;

import app.misc.AppConstants;

import app.misc.DimensionUtils;

import mvp.Presenter;

public class CouponDialogFragment extends PresenterFragment<Presenter> {

    public TextView descText;
    public TextView upgradeNowText;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_dialog, container, false);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView couponText = view.findViewById(R.id.tv_coupon);
        this.upgradeNowText = view.findViewById(R.id.tv_upgrade_now);
        TextView titleText = view.findViewById(R.id.tv_title);
        this.descText = view.findViewById(R.id.tv_desc);
        Point screenSize = AppConstants.getScreenSize(requireContext());
        // The height-to-width ratio is computed in doubles. 1920x1080 gives 1.78 and takes the
        // 60dp branch; 1600x1200 gives 1.33 and takes the 100dp one. Integer division would give 1
        // for both. A zero width yields Infinity or NaN, either of which fails the test.
        ViewGroup.MarginLayoutParams upgradeNowLayoutParams = (ViewGroup.MarginLayoutParams) this.upgradeNowText.getLayoutParams();
        // Less elongated screens: push the button further down and enlarge it
        if ((double) screenSize.y / screenSize.x < 1.5) {
            // setMargins replaces all four margins, so any side margins from the layout become 0.
            upgradeNowLayoutParams.setMargins(0, DimensionUtils.dpToPx(100), 0, 0);
            this.upgradeNowText.setLayoutParams(upgradeNowLayoutParams);
            ViewGroup.MarginLayoutParams descLayoutParams = (ViewGroup.MarginLayoutParams) this.descText.getLayoutParams();
            descLayoutParams.setMargins(0, 0, 0, DimensionUtils.dpToPx(30));
            this.descText.setLayoutParams(descLayoutParams);
            this.upgradeNowText.setScaleX(1.2F);
            this.upgradeNowText.setScaleY(1.2F);
        } else {
            // A 2340x1080 screen (ratio 2.17) lands here: 60dp top margin, no scaling, description
            // untouched.
            upgradeNowLayoutParams.setMargins(0, DimensionUtils.dpToPx(60), 0, 0);
            this.upgradeNowText.setLayoutParams(upgradeNowLayoutParams);
        }
        this.upgradeNowText.setOnClickListener(new SwitchClickListener(this, 6));
    }
}
