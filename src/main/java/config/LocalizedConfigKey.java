/*
 * Key whose postfixes run from most to least specific. Language "en" with country "US" gives
 * en_US, en, US, while only "en" gives just en. When both are empty, the postfixes set by the
 * superclass are kept.
 */
package config;

import android.text.TextUtils;

import key.KeySpec;

import java.util.ArrayList;

public final class LocalizedConfigKey extends KeySpec {
    public LocalizedConfigKey(final String prefix, final String language, final String country, final String[] keys) {
        super(prefix, keys);
        final ArrayList<String> list = new ArrayList<String>();
        if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(country)) {
            list.add(language + "_" + country);
        }
        if (!TextUtils.isEmpty(language)) {
            list.add(language);
        }
        if (!TextUtils.isEmpty(country)) {
            list.add(country);
        }
        if (list.size() > 0) {
            this.postfixes = list.toArray(new String[0]);
        }
    }
}
