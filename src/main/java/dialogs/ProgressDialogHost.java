package dialogs;

/** A screen that can show progress dialogs. */
public interface ProgressDialogHost {
}
