/*
 * Turns an input object into a result under a uh1 configuration.
 */
package app.core;

import ads_mobile_sdk.uh1;

public interface Transformer {
    Object transform(Object input, uh1 config);
}
