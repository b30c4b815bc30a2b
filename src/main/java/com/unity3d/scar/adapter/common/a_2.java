/*
 * Error for showing an ad that was never loaded: the factory builds the message from the
 * metadata's creative id, packs the id, campaign and message as parameters, and every instance
 * reports the fixed domain "GMA".
 */
package com.unity3d.scar.adapter.common;

import ads.model.AdMetadata;

import app.async.HashHelper;

public final class a_2 extends f_2 {
    public a_2(Enum error, String message, Object[] params) {
        super(error, message, params);
    }

    public static a_2 a(AdMetadata adMetadata) {
        String message = HashHelper.concat("Cannot show ad that is not loaded for placement ", adMetadata.creativeId);
        Object[] params = {adMetadata.creativeId, adMetadata.campaign, message};
        return new a_2(b_2.AD_NOT_LOADED_ERROR, message, params);
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }
}
