/*
 * Extends BaseSource with fromRequest overloads for c70, lw0 and zw0 requests, plus
 * fromSecondaryRequest, which also takes a zw0.
 */
package app.core;

import ads_mobile_sdk.c70;
import ads_mobile_sdk.lw0;
import ads_mobile_sdk.zw0;

public interface RequestSource extends BaseSource {
    Object fromRequest(c70 request);

    Object fromRequest(lw0 request);

    Object fromRequest(zw0 request);

    Object fromSecondaryRequest(zw0 request);
}
