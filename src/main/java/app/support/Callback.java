package app.support;

import exhaustion.AdsExhaustedListener;

/**
 * Callback of an ad provider: told when its ad units are exhausted.
 */
public interface Callback extends AdsExhaustedListener {
}
