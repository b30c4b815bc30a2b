package helper;

/**
 * An activity that says whether a dialog may be shown in it now (for example, not once it is
 * finishing or destroyed).
 */
public interface DialogHost {
    boolean canShowDialog();
}
