package app.drama.player;

/**
 * 抽象 LinearLayout 基类。
 */
public abstract class BaseLinearLayout extends android.widget.LinearLayout {
    /**
     * Subclasses get a LinearLayout built with a null Context.
     */
    protected BaseLinearLayout() {
        super(null);
    }
}
