/*
 * Marker interface that extends Android's IInterface without adding any methods.
 */
package app.core;

import android.os.IInterface;

public interface BinderInterface
        extends IInterface {
}
