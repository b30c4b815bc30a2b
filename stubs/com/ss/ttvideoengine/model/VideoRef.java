// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.ttvideoengine.model;

public final class VideoRef {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;

    private VideoRef() {
    }
}
