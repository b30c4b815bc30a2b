package state;

// One voice option of a drama (dubbed or original) and whether it is selected.
public class VoiceModeState {
    public final String mode;
    public boolean selected;

    public VoiceModeState(String mode, boolean selected) {
        this.mode = mode;
        this.selected = selected;
    }
}
