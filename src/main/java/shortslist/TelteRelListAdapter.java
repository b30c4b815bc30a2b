package shortslist;

import alrolix.TelteRelListFragment;

import slider.InterceptCallback;

/** Decides touch interception for the list of its fragment. */
public class TelteRelListAdapter implements InterceptCallback {
    public final TelteRelListFragment fragment;

    public TelteRelListAdapter(TelteRelListFragment fragment) {
        this.fragment = fragment;
    }
}
