package app.dialogs;

/** What a dialog's show listener acts on. */
public interface ActionTarget {
}
