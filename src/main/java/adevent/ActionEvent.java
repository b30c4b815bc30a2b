package adevent;

/** An ad view action or viewability event. */
public final class ActionEvent {
    public final String name;

    public ActionEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
