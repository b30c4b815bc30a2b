package util;

/** An input event handed to input observers. */
public class InputData {
}
