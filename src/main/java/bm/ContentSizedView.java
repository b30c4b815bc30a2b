package bm;

/** A tab view that reports the size of its content, for an indicator sized to it. */
public interface ContentSizedView {
    int getContentWidth();

    int getContentHeight();
}
