/*
 * Creates the AdsProvider used for the given Application.
 */
package app.ads4;

import android.app.Application;

public interface AdsProviderFactory {
    AdsProvider createProvider(Application app);
}
