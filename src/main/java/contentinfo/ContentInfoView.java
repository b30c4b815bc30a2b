package contentinfo;

import android.content.ClipData;
import android.view.ContentInfo;

/** Read access to a platform ContentInfo. */
public interface ContentInfoView {
    ContentInfo unwrap();

    int getSource();

    ClipData getClip();

    int getFlags();
}
