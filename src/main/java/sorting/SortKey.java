package sorting;

// Orders the ad networks of a waterfall; also receives their events.
public interface SortKey {
}
