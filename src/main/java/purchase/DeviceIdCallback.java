package purchase;

import app.multi.TaggedHolder;

/** Told the device id once it is known (primary holds the id). */
public interface DeviceIdCallback {
    void init(TaggedHolder holder);
}
