// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.ttvideoengine.strategy.preload;

public interface PreloadListener {
    void onResult(int code, String message);
}
