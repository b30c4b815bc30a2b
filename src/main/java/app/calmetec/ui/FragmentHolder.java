/*
 * A concrete FragmentBase that pairs a fragment with a scene id and adds nothing else.
 */
package app.calmetec.ui;

import androidx.fragment.app.Fragment;

public final class FragmentHolder extends FragmentBase {
	public FragmentHolder(Fragment fragment, String sceneId) {
		super(fragment, sceneId);
	}
}
