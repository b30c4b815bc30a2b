// Stand-in for the BidMachine protobuf library (not served here): called members only.
package com.explorestack.protobuf.adcom;

import com.explorestack.protobuf.MessageOrBuilder;

import java.util.ArrayList;
import java.util.List;

/** The request context: app, device, location and user. */
public final class Context implements MessageOrBuilder {
    private Context() {
    }

    /** The app. */
    public static final class App {
        private App() {
        }

        /** The app's build: debug or release, and its signing certificate hashes. */
        public static final class Release implements MessageOrBuilder {
            public final String type;
            public final String signatureSHA1;
            public final String signatureSHA256;

            Release(Builder b) {
                type = b.type;
                signatureSHA1 = b.signatureSHA1;
                signatureSHA256 = b.signatureSHA256;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                String type = "";
                String signatureSHA1 = "";
                String signatureSHA256 = "";

                public Builder setType(String value) {
                    type = value;
                    return this;
                }

                public Builder setSignatureSHA1(String value) {
                    signatureSHA1 = value;
                    return this;
                }

                public Builder setSignatureSHA256(String value) {
                    signatureSHA256 = value;
                    return this;
                }

                public Release build() {
                    return new Release(this);
                }
            }
        }
    }

    /** The device: advertising ids and carrier. */
    public static final class Device implements MessageOrBuilder {
        public final String ifa;
        public final String ifv;
        public final boolean lmt;
        public final String mccmnc;
        public final String carrier;

        Device(Builder b) {
            ifa = b.ifa;
            ifv = b.ifv;
            lmt = b.lmt;
            mccmnc = b.mccmnc;
            carrier = b.carrier;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            String ifa = "";
            String ifv = "";
            boolean lmt;
            String mccmnc = "";
            String carrier = "";

            public Builder setIfa(String value) {
                ifa = value;
                return this;
            }

            public Builder setIfv(String value) {
                ifv = value;
                return this;
            }

            public Builder setLmt(boolean value) {
                lmt = value;
                return this;
            }

            public Builder setMccmnc(String value) {
                mccmnc = value;
                return this;
            }

            public Builder setCarrier(String value) {
                carrier = value;
                return this;
            }

            public Device build() {
                return new Device(this);
            }
        }
    }

    /** The device's location. */
    public static final class Geo implements MessageOrBuilder {
        public final float lat;
        public final float lon;
        public final int accur;
        public final long lastfix;
        public final String city;
        public final String zip;

        Geo(Builder b) {
            lat = b.lat;
            lon = b.lon;
            accur = b.accur;
            lastfix = b.lastfix;
            city = b.city;
            zip = b.zip;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            float lat;
            float lon;
            int accur;
            long lastfix;
            String city = "";
            String zip = "";

            public Builder setLat(float value) {
                lat = value;
                return this;
            }

            public Builder setLon(float value) {
                lon = value;
                return this;
            }

            public Builder setAccur(int value) {
                accur = value;
                return this;
            }

            public Builder setLastfix(long value) {
                lastfix = value;
                return this;
            }

            public Builder setCity(String value) {
                city = value;
                return this;
            }

            public Builder setZip(String value) {
                zip = value;
                return this;
            }

            public Geo build() {
                return new Geo(this);
            }
        }
    }

    /** A named set of data segments about the user. */
    public static final class Data implements MessageOrBuilder {
        public final String id;
        public final List<Segment> segments;

        Data(Builder b) {
            id = b.id;
            segments = new ArrayList<>(b.segments);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            String id = "";
            final List<Segment> segments = new ArrayList<>();

            public Builder setId(String value) {
                id = value;
                return this;
            }

            public Builder addSegment(Segment segment) {
                segments.add(segment);
                return this;
            }

            public Builder addSegment(Segment.Builder segment) {
                segments.add(segment.build());
                return this;
            }

            public Data build() {
                return new Data(this);
            }
        }

        /** One id/value pair. */
        public static final class Segment implements MessageOrBuilder {
            public final String id;
            public final String value;

            Segment(Builder b) {
                id = b.id;
                value = b.value;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                String id = "";
                String value = "";

                public Builder setId(String v) {
                    id = v;
                    return this;
                }

                public Builder setValue(String v) {
                    value = v;
                    return this;
                }

                public Segment build() {
                    return new Segment(this);
                }
            }
        }
    }

    /** The user: ids, year of birth, gender, keywords and data. */
    public static final class User implements MessageOrBuilder {
        public final String id;
        public final int yob;
        public final String gender;
        public final String keywords;
        public final List<Data> data;

        User(Builder b) {
            id = b.id;
            yob = b.yob;
            gender = b.gender;
            keywords = b.keywords;
            data = new ArrayList<>(b.data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            String id = "";
            int yob;
            String gender = "";
            String keywords = "";
            final List<Data> data = new ArrayList<>();

            public Builder setId(String value) {
                id = value;
                return this;
            }

            public Builder setYob(int value) {
                yob = value;
                return this;
            }

            public Builder setGender(String value) {
                gender = value;
                return this;
            }

            public Builder setKeywords(String value) {
                keywords = value;
                return this;
            }

            public Builder addData(Data value) {
                data.add(value);
                return this;
            }

            public User build() {
                return new User(this);
            }
        }
    }
}
