package resultapi;

import androidx.activity.result.ActivityResultCallback;

/** Gets the result of an activity launched for one. */
public interface ResultCallback extends ActivityResultCallback<Object> {
}
