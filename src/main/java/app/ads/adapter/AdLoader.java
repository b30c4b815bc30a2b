package app.ads.adapter;

import app.ads.params.AdLoadParams;

public interface AdLoader {
    void load(AdLoadParams params);
}
