package dialogs;

/** Told what happened to the resolution dialog. */
public interface ResolutionDialogListener {
    void onShown();

    void onConfirmed();

    void onCancelled();

    void onClosed(boolean switchResolution);
}
