package com.telrazo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.welvelix.feedback.ui.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import one.drama.shorts.R;

/** The profile tab's rate row: five stars go on to the store page, fewer to feedback; either way the rating is kept. */
@RunWith(RobolectricTestRunner.class)
public class RateStarsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent rate(int starId) {
        RateStarsActivity activity = Robolectric.buildActivity(RateStarsActivity.class, new Intent(app, RateStarsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RateStarsBottomSheetDialogFragment")).getView();
        dialog.findViewById(starId).performClick();
        dialog.findViewById(R.id.btn_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getSharedPreferences("framework_config", 0).getBoolean("has_rated", false));
        assertTrue(activity.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void fiveStarsGoOnToTheStorePage() {
        assertEquals("market://details?id=one.drama.shorts", rate(R.id.img_rate_five).getDataString());
    }

    @Test
    public void twoStarsGoOnToFeedback() {
        assertEquals(FeedbackActivity.class.getName(), rate(R.id.img_rate_two).getComponent().getClassName());
    }
}
