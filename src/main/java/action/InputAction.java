package action;

/**
 * An action run when input arrives.
 */
public interface InputAction {
    void perform();
}
