package imagecontext;

import android.content.Context;
import android.content.ContextWrapper;

// The context images are loaded with.
public class ImageContext extends ContextWrapper {
    public ImageContext(Context base) {
        super(base);
    }
}
