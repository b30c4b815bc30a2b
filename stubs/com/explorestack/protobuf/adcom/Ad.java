// Stand-in for the BidMachine protobuf library (not served here): called members only.
package com.explorestack.protobuf.adcom;

import com.explorestack.protobuf.MessageOrBuilder;

import java.util.Collections;
import java.util.List;

/** An ad of a bid response: its id, advertiser domains, and display or video creative. */
public final class Ad implements MessageOrBuilder {
    private final String id;
    private final List<String> adomain;
    private final Display display;
    private final Video video;

    public Ad(String id, List<String> adomain, Display display, Video video) {
        this.id = id;
        this.adomain = adomain == null ? Collections.emptyList() : adomain;
        this.display = display;
        this.video = video;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public List<String> getAdomainList() {
        return adomain;
    }

    public int getAdomainCount() {
        return adomain.size();
    }

    public boolean hasDisplay() {
        return display != null;
    }

    public Display getDisplay() {
        return display;
    }

    public boolean hasVideo() {
        return video != null;
    }

    public Video getVideo() {
        return video;
    }

    /** A display creative: markup, a banner, or a native ad. */
    public static final class Display implements MessageOrBuilder {
        private final String adm;
        private final Object banner;
        private final Native nativeAd;

        public Display(String adm, Object banner, Native nativeAd) {
            this.adm = adm;
            this.banner = banner;
            this.nativeAd = nativeAd;
        }

        public String getAdm() {
            return adm == null ? "" : adm;
        }

        public boolean hasBanner() {
            return banner != null;
        }

        public boolean hasNative() {
            return nativeAd != null;
        }

        public Native getNative() {
            return nativeAd;
        }

        /** A native creative. */
        public static final class Native implements MessageOrBuilder {
            /** One asset of a native ad. */
            public static final class Asset implements MessageOrBuilder {
                /** A label image placed at a corner of the ad. */
                public static final class LabelAsset implements MessageOrBuilder {
                    private final NativeAssetPosition pos;
                    private final byte[] content;
                    private final int w;
                    private final int h;

                    public LabelAsset(NativeAssetPosition pos, byte[] content, int w, int h) {
                        this.pos = pos;
                        this.content = content == null ? new byte[0] : content;
                        this.w = w;
                        this.h = h;
                    }

                    public NativeAssetPosition getPos() {
                        return pos;
                    }

                    public Bytes getContent() {
                        return new Bytes(content);
                    }

                    public int getW() {
                        return w;
                    }

                    public int getH() {
                        return h;
                    }
                }
            }
        }
    }

    /** A video creative. */
    public static final class Video implements MessageOrBuilder {
        private final String adm;

        public Video(String adm) {
            this.adm = adm;
        }

        public String getAdm() {
            return adm == null ? "" : adm;
        }
    }

    /** Raw bytes of a field. */
    public static final class Bytes {
        private final byte[] data;

        Bytes(byte[] data) {
            this.data = data;
        }

        public byte[] toByteArray() {
            return data.clone();
        }
    }
}
