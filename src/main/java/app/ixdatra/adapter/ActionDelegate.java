/*
 * Implements Delegate by holding only the BaseAdapter passed to its constructor, exposed as owner.
 */
package app.ixdatra.adapter;

import app.slider.Delegate;

public final class ActionDelegate implements Delegate {
    public final BaseAdapter owner;

    public ActionDelegate(BaseAdapter baseAdapter) {
        this.owner = baseAdapter;
    }
}
