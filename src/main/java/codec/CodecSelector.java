package codec;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

// Picks the platform decoders for a MIME type.
public final class CodecSelector {
    public final Context context;
    public final int flags;

    public CodecSelector(Context context, int flags) {
        this.context = context;
        this.flags = flags;
    }

    public List<MediaCodecInfo> getDecoderInfos(String mimeType) {
        ArrayList<MediaCodecInfo> result = new ArrayList<>();
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    result.add(info);
                    break;
                }
            }
        }
        return result;
    }
}
