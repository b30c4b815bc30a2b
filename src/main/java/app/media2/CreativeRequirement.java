/*
 * Pairs each creative requirement constant with a fixed lowercase string key, which getKey returns
 * for the implemented m10.e_2 contract.
 */
package app.media2;

/**
 * Defines creative requirements for processing
 */
public enum CreativeRequirement implements m10.e_2 {
    ValidCreative("valid_creative"),
    BrokenCreative("broken_creative"),
    AnyCreative("any_creative"),
    Never("never");

    public final String key;

    CreativeRequirement(String str) {
        this.key = str;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
