package app.elements;

/** A UI element attached by an element applier. */
public class Element {
}
