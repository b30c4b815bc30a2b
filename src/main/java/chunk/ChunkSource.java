package chunk;

import session.PlayerSession;

/** A source of media chunks, kept with the session that owns it. */
public class ChunkSource {
    public PlayerSession owner;
}
