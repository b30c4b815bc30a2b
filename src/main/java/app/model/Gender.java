package app.model;

/**
 * The gender the user picked; value is what is stored and reported.
 */
public enum Gender {
    NO_GENDER("no_gender"),
    MALE("male"),
    FEMALE("female");

    public final String value;

    Gender(String value) {
        this.value = value;
    }
}
