package wz;

/**
 * A panel that expands and collapses.
 */
public interface PanelController {
    void setExpanded(boolean expanded);
}
