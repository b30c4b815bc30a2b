package app.ids;

/** Combined ids: a drama id and its source joined as "id_source". */
public final class IdCodec {
    private IdCodec() {
    }

    public static String combine(String dramaId, String source) {
        return dramaId + "_" + source;
    }
}
