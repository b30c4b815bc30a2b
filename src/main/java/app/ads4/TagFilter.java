package app.ads4;

import adload.RetryableAdLoader;

/** A retry that the ad retry helper schedules: retryLoad loads the ad again. */
public interface TagFilter extends RetryableAdLoader {
}
