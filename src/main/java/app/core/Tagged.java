package app.core;

/** Supplies the object it is bound to; each implementation decides whether a call makes a new one. */
public interface Tagged {
    Object get();
}
