/*
 * Non-instantiable holder whose static loadLibrary returns LibraryLoader.loadBaseKit's result.
 */
package com.ss.ttm.vcshared;

import com.ss.ttm.annotations.Keep;

import natives.LibraryLoader;

@Deprecated
public class VCBaseKitLoader {

    private VCBaseKitLoader() {
    }

    @Keep
    @Deprecated
    public synchronized static boolean loadLibrary() {
        return LibraryLoader.loadBaseKit();
    }
}
