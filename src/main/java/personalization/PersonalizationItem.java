package personalization;

/**
 * One category the user can pick on the personalization page.
 */
public final class PersonalizationItem {
    public final long id;
    public final String name;

    public PersonalizationItem(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
