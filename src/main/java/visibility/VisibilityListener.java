package visibility;

import adevent.ActionEvent;

import strings.Joiner;

// Told when a view becomes visible or hidden, and of the viewability events its tracker reports.
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);

    void onViewabilityChanged(ActionEvent event);

    void onViewabilityEvent(ActionEvent event, Joiner data);
}
