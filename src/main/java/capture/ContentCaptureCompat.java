package capture;

import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.RequiresApi;

/** Content capture calls guarded for the API levels that have them. */
public final class ContentCaptureCompat {
    private ContentCaptureCompat() {}

    /** The autofill id of virtual child childId under parentId, or null without a session. */
    @RequiresApi(29)
    public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId parentId, long childId) {
        if (session == null || parentId == null) {
            return null;
        }
        return session.newAutofillId(parentId, childId);
    }
}
