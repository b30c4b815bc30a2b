// Stand-in for the ShortPlay (PSSDK) SDK's request cache tag (not served here): called members only.
package com.bytedance.sdk.shortplay.internal.net;

import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Marks a request whose answer may be cached: its type ("list", "detail", ...) and plain body. The
 * cache key starts with the type, so the files of one type can be counted together.
 */
public final class RequestCacheTag {
    public final String requestType;
    public final JSONObject requestBody;

    public RequestCacheTag(String requestType, JSONObject requestBody) {
        this.requestType = requestType;
        this.requestBody = requestBody;
    }

    /** The type followed by the MD5 of the body, or null when the digest is not available. */
    public String getCacheKey() {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(String.valueOf(requestBody).getBytes(StandardCharsets.UTF_8));
            return requestType + "_" + String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
