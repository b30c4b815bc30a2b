package insets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import keyboard.KeyboardController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Below API 30 the keyboard type goes through the keyboard controller. */
@RunWith(RobolectricTestRunner.class)
public class InsetsControllerLegacyTest {

    @Test
    public void showingTheKeyboardTypeShowsTheSoftKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        new InsetsControllerLegacy(activity.getWindow(), new KeyboardController(field)).show(8);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue("soft keyboard shown", shadowOf(imm).isSoftInputVisible());
    }
}
