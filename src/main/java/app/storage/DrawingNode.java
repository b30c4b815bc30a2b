package app.storage;

// A node of the UI tree that draws.
public interface DrawingNode {
    PagerState create(InteractionSource source);
}
