package home;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import base.PresenterView;

/**
 * The home tab; its presenter rotates drama titles through searchHint.
 */
public abstract class HomeTabView extends Fragment implements PresenterView {
    public TextView searchHint;
}
