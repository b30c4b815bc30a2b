package app.media;

/** A value produced by a media operation. */
public class MediaValue {
    public final Object value;

    public MediaValue(Object value) {
        this.value = value;
    }
}
