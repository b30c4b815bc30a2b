package xh;

/** The value an owner keeps as current between the events that set and clear it. */
public class Indexed {
}
