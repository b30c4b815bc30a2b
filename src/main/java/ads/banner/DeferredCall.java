/*
 * Bundles the arguments for one of two static calls and runs that call when invoke() is called.
 * Which call runs is fixed by the constructor used: kind 0 targets InMobiBanner.a and kind 1
 * targets Wl.a. The results pass through untouched.
 */
package ads.banner;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.PublisherCallbacks;
import com.inmobi.media.Wl;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class DeferredCall implements Function0 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final boolean flag1;

    public DeferredCall(InMobiBanner banner, PublisherCallbacks callbacks, boolean flag) {
        this.kind = 0;
        this.arg1 = banner;
        this.arg2 = callbacks;
        this.flag1 = flag;
    }

    /**
     * The parser goes in arg1 and the Wl goes in arg2, but Wl.a takes them as (parser, flag,
     * config), so invoke() reorders them.
     */
    public DeferredCall(XmlPullParser parser, boolean enabled, Wl config) {
        this.kind = 1;
        this.arg1 = parser;
        this.flag1 = enabled;
        this.arg2 = config;
    }

    @Override
    public final Object invoke() {
        // Only the kind 0 constructor sets kind to 0. Any other kind takes the Wl branch.
        switch (this.kind) {
            case 0:
                return InMobiBanner.a((InMobiBanner) this.arg1, (PublisherCallbacks) this.arg2, this.flag1);
            default:
                return Wl.a((XmlPullParser) this.arg1, this.flag1, (Wl) this.arg2);
        }
    }
}
