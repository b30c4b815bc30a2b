package app.drama.player;

/**
 * 抽象 LinearLayout 基类。
 */
public abstract class BaseLinearLayout extends android.widget.LinearLayout {
    /**
     * Subclasses pass the Context the LinearLayout is built with.
     */
    protected BaseLinearLayout(android.content.Context context) {
        super(context);
    }
}
