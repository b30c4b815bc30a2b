/*
 * Wraps the waterfall's event configuration through DelegatingAdapter so it can be passed as an
 * EventConfigSource.
 */
package ads.gam.dynamic;

import io.bidmachine.protobuf.AdExtension;

import app.adapter2.DelegatingAdapter;

public final class EventConfigHolder extends DelegatingAdapter implements EventConfigSource {
    public EventConfigHolder(AdExtension.EventConfiguration eventConfiguration) {
        super(eventConfiguration);
    }
}
