package styles;

/** Attribute sets read from styles: calendarItem is the inset, color and stroke attributes of a day cell. */
public final class Styleables {
    public static final int[] calendarItem = {
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            com.google.android.material.R.attr.itemFillColor,
            com.google.android.material.R.attr.itemShapeAppearance,
            com.google.android.material.R.attr.itemShapeAppearanceOverlay,
            com.google.android.material.R.attr.itemStrokeColor,
            com.google.android.material.R.attr.itemStrokeWidth,
            com.google.android.material.R.attr.itemTextColor,
    };

    private Styleables() {}
}
