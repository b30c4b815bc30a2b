package ads;

import android.content.Context;
import android.widget.ImageView;

// The small "ad choices" mark shown in a corner of a native ad.
public final class AdChoicesBadge extends ImageView {
    public AdChoicesBadge(Context context) {
        super(context);
        setContentDescription("AdChoices");
    }
}
