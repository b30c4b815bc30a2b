package creative;

/** An ad's creative: what it shows. */
public interface Creative {
}
