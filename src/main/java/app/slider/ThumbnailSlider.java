/*
 * Slider contract: auto-scroll start and stop, data, callback and a data check.
 */
package app.slider;

import java.util.List;

public interface ThumbnailSlider {
    void stopAutoScroll();

    void startAutoScroll();

    boolean hasData();

    void setCallback(Delegate callback);

    void setData(List data);
}
