package views;

import android.content.Context;

/** A screen a presenter is attached to. */
public interface PresenterView {
    Context getContext();
}
