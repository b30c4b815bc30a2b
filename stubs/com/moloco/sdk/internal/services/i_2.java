// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.services;

/** The SDK's time provider service; its callers here only hand it on. */
public interface i_2 {
}
