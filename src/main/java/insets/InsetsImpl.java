package insets;

import android.view.WindowInsets;

import graphics.EdgeInsets;

/**
 * Reads a window's insets by type mask. Mask bits: 1 status bars, 2 navigation bars, 4 caption
 * bar, 8 keyboard, 16 system gestures, 32 mandatory gestures, 64 tappable element, 128 display
 * cutout; 519 is the system bars with the cutout.
 */
public class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    static int platformTypes(int mask) {
        int types = 0;
        if ((mask & 1) != 0) types |= WindowInsets.Type.statusBars();
        if ((mask & 2) != 0) types |= WindowInsets.Type.navigationBars();
        if ((mask & 4) != 0) types |= WindowInsets.Type.captionBar();
        if ((mask & 8) != 0) types |= WindowInsets.Type.ime();
        if ((mask & 16) != 0) types |= WindowInsets.Type.systemGestures();
        if ((mask & 32) != 0) types |= WindowInsets.Type.mandatorySystemGestures();
        if ((mask & 64) != 0) types |= WindowInsets.Type.tappableElement();
        if ((mask & 128) != 0) types |= WindowInsets.Type.displayCutout();
        if ((mask & 512) != 0) types |= WindowInsets.Type.systemBars();
        return types;
    }

    public EdgeInsets getInsets(int mask) {
        return EdgeInsets.from(insets.getInsets(platformTypes(mask)));
    }

    public EdgeInsets getInsetsIgnoringVisibility(int mask) {
        return EdgeInsets.from(insets.getInsetsIgnoringVisibility(platformTypes(mask & ~8)));
    }

    public boolean isVisible(int mask) {
        return insets.isVisible(platformTypes(mask));
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    /** The insets reduced by the given amounts on each side. */
    public PointerInputNode inset(int left, int top, int right, int bottom) {
        return new PointerInputNode(insets.inset(left, top, right, bottom));
    }
}
