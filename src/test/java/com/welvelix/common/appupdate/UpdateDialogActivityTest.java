package com.welvelix.common.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.update.UpdateByGpController;

import appupdate.AppUpdateController;

import com.welvelix.common.appupdate.model.LatestVersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import one.drama.shorts.R;

/** The update dialog screens: an in-app update asks Play, which has none to offer; a banner that fails to load is hidden; a downloaded update's prompt can be put off. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anInAppUpdateAsksPlayWhichOffersNone() {
        LatestVersionInfo info = new LatestVersionInfo();
        info.fileSize = 999;        // LatestVersionCode
        info.versionName = "9.9";
        info.versionCode = 2;       // UpdateMode InAppUpdate
        AppUpdateController.getInstance().controller.latestVersionInfo = info;
        UpdateDialogActivity activity = Robolectric.buildActivity(UpdateDialogActivity.class,
                new Intent(app, UpdateDialogActivity.class).putExtra("version_info", info)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragmentInDialogActivity");
        dialog.getDialog().findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(UpdateByGpController.getInstance().updateManager);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theUpdateModeTravelsInTheIntent() {
        LatestVersionInfo info = new LatestVersionInfo();
        info.fileSize = 999;        // LatestVersionCode
        info.versionName = "9.9";
        info.versionCode = 2;       // UpdateMode InAppUpdate
        AppUpdateController.getInstance().controller.latestVersionInfo = info;
        // Android hands the activity its intent written to a parcel and read back
        Parcel parcel = Parcel.obtain();
        new Intent(app, UpdateDialogActivity.class).putExtra("version_info", info).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        delivered.setExtrasClassLoader(LatestVersionInfo.class.getClassLoader());
        UpdateDialogActivity activity = Robolectric.buildActivity(UpdateDialogActivity.class, delivered).setup().get();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragmentInDialogActivity");
        LatestVersionInfo shown = dialog.requireArguments().getParcelable("versionInfo");
        assertEquals("9.9", shown.versionName);
        assertEquals(2, shown.versionCode);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aBannerThatFailsToLoadOnALargeScreenIsHidden() throws Exception {
        LatestVersionInfo info = new LatestVersionInfo();
        info.fileSize = 999;        // LatestVersionCode
        info.versionName = "9.9";
        info.title = new java.io.File(app.getCacheDir(), "no-banner.png").toURI().toString();   // the banner's URL
        AppUpdateController.getInstance().controller.latestVersionInfo = info;
        UpdateDialogActivity activity = Robolectric.buildActivity(UpdateDialogActivity.class,
                new Intent(app, UpdateDialogActivity.class).putExtra("version_info", info)).setup().get();
        app.update.UpdateDialogFragment dialog = (app.update.UpdateDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("UpdateDialogFragmentInDialogActivity");
        // the banner loads on its own thread; its failure comes back to the main thread
        for (int i = 0; i < 50 && dialog.imageView.getVisibility() != View.GONE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, dialog.imageView.getVisibility());
    }

    @Test
    public void aDownloadedUpdateCanBePutOff() {
        FlexibleUpdateByGpDialogActivity activity = Robolectric.buildActivity(FlexibleUpdateByGpDialogActivity.class,
                new Intent(app, FlexibleUpdateByGpDialogActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UpdateByGpFlexibleDialogFragment");
        dialog.getView().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
