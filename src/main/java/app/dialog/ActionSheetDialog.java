package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A sheet offering one action; onAction runs when it is chosen. */
public class ActionSheetDialog extends BaseDialogFragment {
    public Function0<Unit> onAction = () -> Unit.INSTANCE;

    public Function0<Unit> getOnAction() {
        return onAction;
    }
}
