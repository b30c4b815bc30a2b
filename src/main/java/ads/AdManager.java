package ads;

/** Marks a class that serves as one of the ad stack's callbacks. */
public interface AdManager {
}
