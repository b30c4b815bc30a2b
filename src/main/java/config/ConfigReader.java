/*
 * Turns a prefix and name into a config key and delegates typed reads to subclasses. Keys carry
 * language and country postfixes unless a setting disables them. getTime, getLong and, when
 * postfixes are on, buildKey cast this to RemoteConfig, so they work only on that subclass.
 * getTime and getLong return the default until its ready flag is set.
 */
package config;

import android.text.TextUtils;

import app.core6.ComponentHolder;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.misc.DimensionUtils;
import app.runtime.LookupHolder;

public abstract class ConfigReader
{
    static {
        AppLogger2.decode("");
    }

    public abstract boolean getBooleanByKey(final ComponentHolder key, final boolean defaultValue);
    
    public abstract ConfigObject getValueByKey(final ComponentHolder key);
    
    public abstract boolean isSettingEnabled(final String key);
    
    public abstract String[] getStringArrayByKey(final ComponentHolder key, final String[] defaultValue);
    
    public final boolean getBoolean(final String prefix, final String name, final boolean defaultValue) {
        return this.getBooleanByKey(this.createKey(prefix, name), defaultValue);
    }
    
    /**
     * Returns the default when not ready or when the raw value is empty. Otherwise the parser
     * turns the raw text into a duration and is handed the default for its own fallback.
     */
    public final long getTime(final long defaultValue, final String prefix, final String name) {
        final ComponentHolder key = this.createKey(prefix, name);
        final RemoteConfig remoteConfig = (RemoteConfig)this;
        if (!remoteConfig.ready) {
            RemoteConfig.logger.debug("getTime. RemoteConfigController is not ready, return default. Key: " + key + ", defaultValue: " + defaultValue);
            return defaultValue;
        }
        final String rawValue = remoteConfig.getRawValue(key);
        if (TextUtils.isEmpty(rawValue)) {
            return defaultValue;
        }
        return remoteConfig.parser.parseDuration(defaultValue, rawValue);
    }
    
    public final ConfigObject getValue(final String prefix, final String name) {
        return this.getValueByKey(this.createKey(prefix, name));
    }
    
    public final long getLong(final String prefix, final String name, final long defaultValue) {
        final ComponentHolder key = this.createKey(prefix, name);
        final RemoteConfig remoteConfig = (RemoteConfig)this;
        if (!remoteConfig.ready) {
            RemoteConfig.logger.debug("getLong. RemoteConfigController is not ready, return default. Key: " + key + ", defaultValue:" + defaultValue);
            return defaultValue;
        }
        final String rawValue = remoteConfig.getRawValue(key);
        // An empty raw value falls back to a key resolved through the lookup holder, with debug
        // mode passed along. The long is then read from RemoteConfigHelper, which gives 0 when not
        // ready or when the key is absent. If no key resolves, the default is returned.
        if (TextUtils.isEmpty(rawValue)) {
            final LookupHolder lookupHolder = remoteConfig.lookupHolder;
            final String resolveKey = LookupHolder.resolveKey(key, (ConfigLookup)lookupHolder.lookup, false, LayerBlock.isDebugMode(AppContext.context));
            if (!TextUtils.isEmpty(resolveKey)) {
                return RemoteConfigHelper.getLong(resolveKey);
            }
        }
        else {
            final ConfigParser parser = remoteConfig.parser;
            // A blank value returns the default. Otherwise the value is trimmed and passed through
            // resolveSpec before parsing, so a result of "42" gives 42. A non-numeric result is
            // logged and gives the default.
            if (!parser.isBlank(rawValue)) {
                final String resolveSpec = parser.resolveSpec(rawValue.trim());
                try {
                    return Long.parseLong(resolveSpec);
                }
                catch (NumberFormatException ex) {
                    ConfigParser.LOG.error(null, ex);
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }
    
    public final ComponentHolder createDefaultKey(final String name) {
        return this.buildKey(null, new String[] { name });
    }
    
    public final ComponentHolder createKey(final String prefix, final String name) {
        return this.buildKey(prefix, new String[] { name });
    }
    
    /**
     * The disable setting is checked on every call and yields a plain key with no postfixes.
     * Otherwise the language always comes from the device locale. The country comes from
     * primaryConfig once setupController has set it, and from the locale before that.
     */
    public final ComponentHolder buildKey(final String prefix, final String[] names) {
        if (this.isSettingEnabled("com_LanguageRegionPostfixDisabled")) {
            return new ComponentHolder(prefix, names);
        }
        String country;
        if (((RemoteConfig)this).primaryConfig == null) {
            country = DimensionUtils.getLocale().getCountry();
        }
        else {
            country = (String)((RemoteConfig)this).primaryConfig.d;
        }
        return new LocalizedConfigKey(prefix, DimensionUtils.getLocale().getLanguage(), country, names);
    }
    
    public final String[] getStringArray(final String prefix, final String name, final String[] defaultValue) {
        return this.getStringArrayByKey(this.createKey(prefix, name), defaultValue);
    }
}
