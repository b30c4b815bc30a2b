package d20;

/** An action the user took on a control, by its id. */
public class ActionEvent {
    public final int actionId;

    public ActionEvent(int actionId) {
        this.actionId = actionId;
    }
}
