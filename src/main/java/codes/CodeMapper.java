package codes;

/** Maps a response code to the holder type that represents it: 0 ok, 1 user canceled, 2 error. */
public final class CodeMapper {
    private CodeMapper() {}

    public static int map(int code) {
        switch (code) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return 2;
        }
    }
}
