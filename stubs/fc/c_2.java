// Stand-in for an obfuscated Glide class (this copy is not served here): called members only.
package fc;

import android.graphics.drawable.Drawable;

/** An animated (GIF) drawable. */
public abstract class c_2 extends Drawable {
}
