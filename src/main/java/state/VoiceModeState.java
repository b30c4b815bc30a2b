package state;

// One voice option of a drama (mode 1 dubbed, 2 local) and whether it is selected.
public class VoiceModeState {
    public final int mode;
    public boolean selected;

    public VoiceModeState(int mode, boolean selected) {
        this.mode = mode;
        this.selected = selected;
    }
}
