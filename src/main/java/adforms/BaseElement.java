package adforms;

/** An ad form (unit) the frame callbacks report on. */
public class BaseElement {
}
