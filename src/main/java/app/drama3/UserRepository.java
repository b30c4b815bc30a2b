package app.drama3;

/** The drama SDK's user repository, created once, when init has to log the user in. */
public final class UserRepository {
    public static volatile UserRepository instance;

    public final int kind;

    public UserRepository(int kind) {
        this.kind = kind;
    }
}
