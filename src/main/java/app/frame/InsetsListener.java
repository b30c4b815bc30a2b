package app.frame;

import android.view.View;

public interface InsetsListener {
    PointerInputNode onApplyWindowInsets(View view, PointerInputNode insets);
}
