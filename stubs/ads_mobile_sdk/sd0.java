// Stand-in for a Google Mobile Ads (next-gen) SDK internal (not served here): called members only.
package ads_mobile_sdk;

import com.google.common.base.Supplier;

/** Performs an ad request of a format; {@code i} supplies the request's performer. No ad is loaded here. */
public final class sd0 {
    public final Object component;
    public final Object request;
    public final Object requestCopy;
    public final Object format;
    public final boolean flag1;
    public final boolean flag2;
    public final Supplier<Object> i;

    public sd0(Object component, Object request, Object requestCopy, Object format, boolean flag1, boolean flag2) {
        this.component = component;
        this.request = request;
        this.requestCopy = requestCopy;
        this.format = format;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.i = () -> new um2();
    }
}
