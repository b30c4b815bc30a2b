package ads.director;

/** The listener for ad scenes that the director keeps for the whole process. */
public final class TagFilter {
}
