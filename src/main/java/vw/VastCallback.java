package vw;

/**
 * Events of a VAST ad.
 */
public interface VastCallback {
}
