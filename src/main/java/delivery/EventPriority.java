package delivery;

/** Priority of a logged event batch. */
public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
