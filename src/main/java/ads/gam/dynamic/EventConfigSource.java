package ads.gam.dynamic;

/** Gives the formats of one network manager the event configuration they share. */
public interface EventConfigSource {
}
