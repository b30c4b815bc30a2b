package indication;

/** Draws the indication (press or focus feedback) of one component. */
public interface IndicationInstance {
}
