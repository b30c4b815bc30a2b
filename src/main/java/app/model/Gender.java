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

    /** The gender stored as value, or null for any other value (such as "unknown"). */
    public static Gender fromValue(String value) {
        for (Gender gender : values()) {
            if (gender.value.equals(value)) {
                return gender;
            }
        }
        return null;
    }
}
