package callback;

/** Where an ad phase's sessions keep their ads. */
public class AdRepository {
}
