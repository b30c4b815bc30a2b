package bj;

/** The track a player event is reported for. */
public class TrackInfo {
}
