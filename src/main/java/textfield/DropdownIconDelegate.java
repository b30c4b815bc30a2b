package textfield;

// End icon of a dropdown text field: its checked state follows the popup.
public abstract class DropdownIconDelegate {
    public boolean hasFocus;
    public boolean dropdownDirty;

    public abstract void updateIconState();

    public abstract void setIconChecked(boolean checked);
}
