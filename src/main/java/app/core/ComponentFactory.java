/*
 * Creates a Component from a px2 source and a2_2 parameters.
 */
package app.core;

import ads_mobile_sdk.px2;

public interface ComponentFactory {
    Component create(px2 source, ads_mobile_sdk.a2_2 params);
}
