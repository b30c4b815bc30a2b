package app.ads4;

import adload.RetryableAdLoader;

/** A load the retry helper schedules again after its delay. */
public interface TagFilter extends RetryableAdLoader {
}
