// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.mediakit.medialoader;

public class AVMDLCopyOperation {
    public String key;
}
