/*
 * Interface supplying three collaborators: an m4_2 config, e42 signals and a Storage.
 */
package app.core;

import ads_mobile_sdk.e42;

import app.core.m4_2;

public interface AdComponentProvider {
    m4_2 getConfig();

    e42 getSignals();

    Storage getStorage();
}
