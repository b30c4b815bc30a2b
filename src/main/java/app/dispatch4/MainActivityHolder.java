/*
 * Wraps one MainActivity reference in a holder that fixes it at construction.
 */
package app.dispatch4;

import com.telrazo.activities.MainActivity;

public final class MainActivityHolder {

    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
