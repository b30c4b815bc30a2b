package mediaformat;

import androidx.media3.common.Format;
import java.util.List;

/** Collects a track format's fields and builds the media Format. */
public class FormatBuilder {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel = Format.NO_VALUE;
    public List<byte[]> initializationData;

    public Format build() {
        return new Format.Builder()
                .setId(id)
                .setContainerMimeType(containerMimeType)
                .setSampleMimeType(sampleMimeType)
                .setSelectionFlags(selectionFlags)
                .setLanguage(language)
                .setAccessibilityChannel(accessibilityChannel)
                .setInitializationData(initializationData)
                .build();
    }
}
