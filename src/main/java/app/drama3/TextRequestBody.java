/*
 * Request body holding a URL, a string payload and its media type, which the drama requests hand
 * to RequestExecutor.
 */
package app.drama3;

import app.frame.TypedWrapper;
import app.storage.MediaTypes;
import app.storage.RegexHolder;

public final class TextRequestBody extends TypedWrapper {

    /**
     * Parsed once and shared by every body created without a media type.
     */
    public static final RegexHolder TEXT_MEDIA_TYPE = MediaTypes.parse("text/plain;charset=utf-8");
    public final String content;
    public RegexHolder mediaType;

    public TextRequestBody(String url, String content, RegexHolder mediaType) {
        super(url);
        this.content = content;
        this.mediaType = mediaType;
        // Null content throws after the fields are assigned, so the constructor never returns an
        // instance with null content.
        if (content == null) throw new IllegalArgumentException("the content can not be null !");
        // fall back to plain text when no media type is given
        if (mediaType == null) {
            this.mediaType = TEXT_MEDIA_TYPE;
        }
    }
}
