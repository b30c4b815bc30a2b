package app.slider;

import java.util.List;

import app.model.DramaItem;

/** A top slider of dramas: its data, auto-scroll and callback. */
public interface SlideDataSource {
    boolean hasData();

    void stop();

    void start();

    void setCallback(Delegate listener);

    void setData(List<DramaItem> infoList);
}
