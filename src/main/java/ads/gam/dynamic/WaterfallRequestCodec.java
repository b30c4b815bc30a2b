/*
 * Encodes waterfall requests as protobuf bodies and decodes protobuf responses for an HTTP
 * exchange driven by BaseCodec.
 */
package ads.gam.dynamic;

import com.explorestack.protobuf.InvalidProtocolBufferException;

import io.bidmachine.protobuf.Waterfall;

import java.net.URLConnection;

import sdk.BaseCodec;
import sdk.RequestContext;

public final class WaterfallRequestCodec extends BaseCodec {
    /**
     * Parses the whole body as a Waterfall message and returns its response field. Malformed bytes
     * throw InvalidProtocolBufferException.
     */
    @Override // sdk.BaseCodec
    public final Object createSuccessResult(RequestContext requestContext, URLConnection uRLConnection, byte[] bArr)
            throws InvalidProtocolBufferException {
        return Waterfall.parseFrom(bArr).getResponse();
    }

    /**
     * The payload must be a Waterfall.Result or the cast throws ClassCastException. It is wrapped
     * as the request field of a new Waterfall message.
     */
    @Override // sdk.BaseCodec
    public final byte[] obtainData(RequestContext requestContext, URLConnection uRLConnection, Object obj) {
        return Waterfall.newBuilder().setRequest((Waterfall.Result) obj).build().toByteArray();
    }

    @Override // sdk.BaseCodec
    public final void prepareHeaders(RequestContext requestContext, URLConnection uRLConnection) {
        uRLConnection.setRequestProperty("Content-Type", "application/x-protobuf");
    }
}
