package audio;

/** A listener event carrying no data (an audio track was released). */
public final class ListenerWrapper {
}
