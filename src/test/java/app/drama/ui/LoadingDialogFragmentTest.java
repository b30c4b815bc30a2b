package app.drama.ui;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.telrazo.activities.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import one.drama.shorts.R;

/** The loading progress, placed in a screen's layout instead of shown as a dialog. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogFragmentTest {
    @Test
    public void embeddedInALayoutItStartsAndShowsItsProgress() {
        Application app = RuntimeEnvironment.getApplication();
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup().get();
        LoadingDialogFragment loading = new LoadingDialogFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, loading).commitNow();
        assertTrue(loading.isResumed());
        assertTrue(loading.requireView().findViewById(R.id.tv_message) instanceof TextView);
    }
}
