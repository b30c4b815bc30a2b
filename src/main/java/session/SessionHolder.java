package session;

/** A part of a player session, kept with the session that owns it. */
public class SessionHolder {
    public PlayerSession owner;
}
