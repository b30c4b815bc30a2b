package fonts;

/** A font request in flight and the callback its typeface goes to. */
public final class FontRequestHolder {
    public final Object request;
    public volatile Object callback;

    public FontRequestHolder(Object request, Object callback) {
        this.request = request;
        this.callback = callback;
    }
}
