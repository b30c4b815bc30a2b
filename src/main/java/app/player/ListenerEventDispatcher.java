/*
 * Implements three callback interfaces in one class, with an int variant chosen at construction
 * deciding what each call does. dispatch sends a StateListener one of five lifecycle calls based
 * on the variant. invoke ignores the variant's meaning and only checks that its argument is a
 * PlayerListener. getTargetSdkVersion does not use the variant at all and reads the target SDK
 * from the Context's ApplicationInfo.
 */
package app.player;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.core2.ActionCallback;

import app.transition.ListenerNotifier;
import app.transition.StateListener;
import app.transition.StateSource;

import app.adapter.AdManager;

public final class ListenerEventDispatcher implements ActionCallback, ListenerNotifier, AdManager {
    /**
     * The variant is fixed for the object's life. dispatch uses the values 24 to 27, and invoke
     * matches the values 0 to 22.
     */
    public final int variant;

    public ListenerEventDispatcher(int variant) {
        this.variant = variant;
    }

    @Override
    public void dispatch(StateListener listener, StateSource source) {
        // Values 24, 25 and 26 forward the source to onStart, onEnd and onCancel. Value 27 calls
        // onPause without the source.
        switch (this.variant) {
            case 24:
                listener.onStart(source);
                break;
            case 25:
                listener.onEnd(source);
                break;
            case 26:
                listener.onCancel(source);
                break;
            case 27:
                listener.onPause();
                break;
            // Every other variant, including 0 to 23 and negative values, falls through to
            // onResume. For example, a dispatcher built with variant 3 resumes.
            default:
                listener.onResume();
                break;
        }
    }

    @Override
    public String getTargetSdkVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // If getApplicationInfo returns null, the result is the empty string instead of a number.
        // Otherwise, a target SDK of 34 becomes "34".
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public void invoke(Object obj) {
        // Every branch, including default, only casts obj to PlayerListener and calls getClass. So
        // the only observable effects are a ClassCastException for a non-listener and a
        // NullPointerException for null.
        switch (this.variant) {
            case 0:
                ((PlayerListener) obj).getClass();
                break;
            case 1:
                ((PlayerListener) obj).getClass();
                break;
            case 2:
                ((PlayerListener) obj).getClass();
                break;
            case 3:
                ((PlayerListener) obj).getClass();
                break;
            case 4:
                ((PlayerListener) obj).getClass();
                break;
            case 5:
                ((PlayerListener) obj).getClass();
                break;
            case 6:
                ((PlayerListener) obj).getClass();
                break;
            case 7:
                ((PlayerListener) obj).getClass();
                break;
            case 8:
                ((PlayerListener) obj).getClass();
                break;
            case 9:
                ((PlayerListener) obj).getClass();
                break;
            case 10:
                ((PlayerListener) obj).getClass();
                break;
            case 11:
                ((PlayerListener) obj).getClass();
                break;
            case 12:
                ((PlayerListener) obj).getClass();
                break;
            case 13:
                ((PlayerListener) obj).getClass();
                break;
            case 14:
                ((PlayerListener) obj).getClass();
                break;
            case 15:
                ((PlayerListener) obj).getClass();
                break;
            case 16:
                ((PlayerListener) obj).getClass();
                break;
            case 17:
                ((PlayerListener) obj).getClass();
                break;
            case 18:
                ((PlayerListener) obj).getClass();
                break;
            case 19:
                ((PlayerListener) obj).getClass();
                break;
            case 20:
                ((PlayerListener) obj).getClass();
                break;
            case 21:
                ((PlayerListener) obj).getClass();
                break;
            case 22:
                ((PlayerListener) obj).getClass();
                break;
            default:
                ((PlayerListener) obj).getClass();
                break;
        }
    }
}
