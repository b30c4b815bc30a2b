/*
 * Declares no methods, so it serves only as a type.
 */
package com.moloco.sdk.internal.services.init;

public interface InitCallback {}
