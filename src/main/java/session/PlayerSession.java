package session;

/** A player session and the listener its media events go to. */
public class PlayerSession {
    public Object listener;
}
