package app.addialog;

/** The dialog an ad is shown in. */
public interface AdDialog {
    void dismiss();
}
