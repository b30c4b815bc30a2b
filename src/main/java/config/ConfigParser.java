/*
 * Turns raw config text into typed values. Each string passes through resolveSpec, which chooses
 * among "|" alternatives in one of two ways: by the per-user fixedRandomNumber falling inside a
 * "[start,end]" range, or by a random draw over "{weight}" items. replacePlaceholders substitutes
 * entries from the placeholders map before that resolution. parseStringArray applies the same
 * per-item rules to JSON arrays.
 */
package config;

import android.text.TextUtils;

import app.lifecycle.AppLogger2;
import util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public final class ConfigParser {
    public static final AppLogger2 LOG = new AppLogger2(AppLogger2.decode(""));
    /**
     * Keys are matched as literal substrings and replaced with their values as-is. The map is only
     * consulted when the text contains "${".
     */
    public HashMap placeholders;

    /**
     * Compared against inclusive [start,end] ranges. As an int field it starts at 0, so until it
     * is assigned, only ranges containing 0 match.
     */
    public int fixedRandomNumber;

    /**
     * Returns milliseconds, or -1 on any failure, so callers treat a negative result as invalid.
     * Plain digits such as "1500" return 1500 directly. Otherwise a trailing unit suffix is
     * stripped: the first branch removes two characters and returns the number unscaled. The other
     * branch removes one character and multiplies by 1000, 60000, 3600000 or 86400000 depending on
     * the suffix; for example, 5 with the 60000 unit gives 300000.
     */
    public static long parseTimeMillis(String timeStr) {
        if (timeStr == null) {
            LOG.error("TimeStr is null", null);
            return -1;
        }

        try {
            return Long.parseLong(timeStr);
        } catch (NumberFormatException e) {
            // A single non-numeric character cannot hold both digits and a suffix.
            if (timeStr.length() < 2) {
                LOG.error("Wrong format. TimeStr: ".concat(timeStr), null);
                return -1;
            }

            if (timeStr.endsWith("")) {
                String valueStr = timeStr.substring(0, timeStr.length() - 2);
                try {
                    return Long.parseLong(valueStr);
                } catch (NumberFormatException e2) {
                    LOG.error(null, e2);
                    return -1;
                }
            } else {
                String valueStr = timeStr.substring(0, timeStr.length() - 1);
                long value;
                try {
                    value = Long.parseLong(valueStr);
                } catch (NumberFormatException e2) {
                    LOG.error(null, e2);
                    return -1;
                }

                long unit;
                if (timeStr.endsWith("")) {
                    unit = 1000;
                } else if (timeStr.endsWith("")) {
                    unit = 1000 * 60;
                } else if (timeStr.endsWith("")) {
                    unit = 1000 * 60 * 60;
                } else if (timeStr.endsWith("")) {
                    unit = 1000 * 60 * 60 * 24;
                } else {
                    LOG.error("Unexpected timeStr:".concat(timeStr), null);
                    return -1;
                }

                // The product is computed in long, so for example 30 units of 86400000 give
                // 2592000000 without int overflow.
                return value * unit;
            }
        }
    }

    /**
     * Blank input returns the default without logging. Otherwise the text is trimmed and resolved
     * first, so "true[0,49]|false[50,99]" gives a per-user boolean. If resolution picks nothing
     * (null), neither comparison matches and the default is returned with an error log.
     */
    public boolean parseBoolean(String value, boolean defaultValue) {
        if (isBlank(value)) {
            return defaultValue;
        }

        value = value.trim();
        value = resolveSpec(value);

        if ("YES".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value)) {
            return true;
        } else if ("".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
            return false;
        }

        LOG.error("Boolean string " + value + ", return default value", null);
        return defaultValue;
    }

    /**
     * A parse result of 0 is accepted; only the -1 failure value falls back to the default.
     */
    public long parseDuration(long defaultValue, String value) {
        if (isBlank(value)) {
            return defaultValue;
        }

        value = value.trim();
        value = resolveSpec(value);

        long parseResult = parseTimeMillis(value);
        if (parseResult >= 0) {
            return parseResult;
        }

        LOG.error("Time string is in wrong format: " + value + ", return default value", null);
        return defaultValue;
    }

    /**
     * Blank input returns defaultValue. Each key found in the text is replaced by its non-null
     * value in map iteration order, so with {"${n}": "5"} the text "${n}s" becomes "5s". Whether a
     * value containing another key gets expanded depends on that order.
     */
    public String replacePlaceholders(String rawString, String defaultValue) {
        if (isBlank(rawString)) {
            return defaultValue;
        }

        String replaceString = null;
        if (placeholders != null && placeholders.size() > 0 && rawString.contains("${")) {
            replaceString = rawString;
            if (placeholders != null) {
                for (Object name : placeholders.keySet()) {
                    String key = (String) name;
                    if (replaceString.contains(key)) {
                        String replaceValue = (String) placeholders.get(key);
                        if (replaceValue != null) {
                            replaceString = replaceString.replace(key, replaceValue);
                        }
                    }
                }
            }
            LOG.debug("Replace place holder. RawString: " + rawString + ", ReplaceString:" + replaceString);
        }
        // Only unchanged text is trimmed; substituted text keeps its surrounding spaces. Both
        // kinds then go through option resolution.
        rawString = replaceString == null ? rawString.trim() : replaceString;
        return resolveSpec(rawString);
    }

    /**
     * Each element is parsed by parseWeightedItem. Entries with version -1 form a static list:
     * plain names, names whose range contains the user number, and "|" specs already resolved.
     * "{weight}" entries form a weighted pool. Any static entry wins outright, so ["a", "b{2}"]
     * gives ["a"], while ["x{1}", "y{3}"] gives ["y"] about three times in four. If nothing
     * survives, or a JSONException occurs, defaultValue is returned.
     */
    public String[] parseStringArray(JSONArray array, String[] defaultValue) {
        String[] strings = defaultValue;
        try {
            ArrayList<String> staticList = null;
            ArrayList<KeyVersion> packageInfoList = null;
            for (int i = 0; i < array.length(); i++) {
                String keyAndVersion = array.getString(i);
                KeyVersion packageInfo = parseWeightedItem(keyAndVersion);
                if (null != packageInfo) {
                    String key = packageInfo.name;
                    int version = packageInfo.version;

                    if (version == -1) {
                        // A "|" spec whose resolution matched no option yields a null name, which
                        // is skipped here.
                        if (key != null) {
                            if (staticList == null) {
                                staticList = new ArrayList<>();
                            }
                            staticList.add(key);
                        }
                    } else {
                        if (packageInfoList == null) {
                            packageInfoList = new ArrayList<>();
                        }
                        packageInfoList.add(packageInfo);
                    }
                }
            }

            if (null != staticList) {
                strings = staticList.toArray(new String[]{});
            } else if (null != packageInfoList) {
                String data = pickWeighted(packageInfoList);
                strings = new String[]{data};
            }
        } catch (JSONException e) {
            LOG.error(null, e);
        }

        return strings;
    }

    // Chooses one option of "a[0,49]|b[50,99]" by the fixed random number, or of "a{3}|b{1}" by weight.
    public String resolveSpec(String rawString) {
        String resolvedString = rawString;
        // Text without "|" passes through unchanged, except for the "$$EMPTY$$" marker.
        if (rawString.contains("|")) {
            resolvedString = null;
            // Any "[" in the text puts every item into range mode. An item without a range keeps
            // start and end at 0, so it matches only when fixedRandomNumber is 0. An item whose
            // range is not two comma-separated integers is dropped.
            if (rawString.contains("[")) {
                if (rawString.contains("|")) {
                    String[] splits = rawString.split("\\|");
                    ArrayList<ConfigSnapshot> rangeDataList = new ArrayList<>();
                    for (String itemString : splits) {
                        itemString = itemString.trim();
                        String data;
                        int start = 0;
                        int end = 0;
                        if (itemString.contains("[")) {
                            try {
                                data = itemString.substring(itemString.indexOf("[") + 1, itemString.indexOf("]"));
                                String[] rangeString = data.trim().split(",");
                                if (rangeString.length != 2) {
                                    LOG.error("Cannot get range from " + data, null);
                                    continue;
                                }

                                start = Integer.parseInt(rangeString[0].trim());
                                end = Integer.parseInt(rangeString[1].trim());
                                itemString = itemString.substring(0, itemString.indexOf("["));
                            } catch (Exception e) {
                                LOG.error(null, e);
                                continue;
                            }
                        }
                        ConfigSnapshot itemRangeData = new ConfigSnapshot();
                        itemRangeData.value = itemString;
                        itemRangeData.source = start;
                        itemRangeData.status = end;
                        rangeDataList.add(itemRangeData);
                    }

                    // The first matching range in text order wins; with fixedRandomNumber 30,
                    // "a[0,49]|b[50,99]" picks "a". If nothing matches, the result stays null.
                    if (fixedRandomNumber >= 0) {
                        LOG.debug("mFixedRandomNumber: " + fixedRandomNumber);
                        for (ConfigSnapshot item : rangeDataList) {
                            if (fixedRandomNumber >= item.source && fixedRandomNumber <= item.status) {
                                LogUtils.log("Choose ", item.value, LOG);
                                resolvedString = item.value;
                                break;
                            }
                        }
                    } else {
                        LOG.error("mFixedRandomNumber not initialized", null);
                    }


                }
            } else {
                if (rawString.contains("|")) {
                    String[] splits = rawString.split("\\|");
                    ArrayList<KeyVersion> packageInfoList = new ArrayList<>();
                    for (String itemString : splits) {
                        itemString = itemString.trim();
                        String data;
                        // Items without "{n}" weigh 1, so "a|b{3}" picks "a" about one time in
                        // four. An item with a malformed weight is dropped.
                        int version = 1;
                        if (itemString.contains("{")) {
                            try {
                                data = itemString.substring(itemString.indexOf("{") + 1, itemString.indexOf("}"));
                                version = Integer.parseInt(data);
                                itemString = itemString.substring(0, itemString.indexOf("{"));
                            } catch (Exception e) {
                                LOG.error(null, e);
                                continue;
                            }
                        }

                        packageInfoList.add(new KeyVersion(itemString, version));
                    }

                    resolvedString = pickWeighted(packageInfoList);
                }
            }
        }

        // The whole text "$$EMPTY$$" resolves to the empty string, which lets config express an
        // empty value even though blank text falls back to defaults.
        if ("$$EMPTY$$".equals(rawString)) {
            resolvedString = "";
        }

        return resolvedString;
    }

    /**
     * Returns the name with -1 for a fixed entry, the name with its weight for a "{n}" entry, or
     * null to skip. A "[start,end]" entry is kept only when the user number lies in the inclusive
     * range, so "p[0,49]" with number 50 gives null. If the weight fails to parse, the untrimmed
     * whole text is returned with -1.
     */
    public KeyVersion parseWeightedItem(String rawString) {
        // The field is read once into a local, so the range check uses one consistent value.
        int fixedRandom = fixedRandomNumber;
        rawString = rawString.trim();
        if (TextUtils.isEmpty(rawString)) {
            return null;
        }

        if (rawString.contains("|")) {
            String data = resolveSpec(rawString);
            return new KeyVersion(data, -1);
        }

        String data;
        int version;
        if (rawString.contains("[")) {
            try {
                data = rawString.substring(rawString.indexOf("[") + 1, rawString.indexOf("]"));
                String[] rangeString = data.trim().split(",");
                if (rangeString.length != 2) {
                    LOG.error("Cannot get range from ".concat(data), null);
                    return null;
                }

                int start = Integer.parseInt(rangeString[0].trim());
                int end = Integer.parseInt(rangeString[1].trim());
                if (!(start <= fixedRandom && end >= fixedRandom)) {
                    LOG.debug("User random number doesn't hit. FixedRandomNumber: " + fixedRandom + ", Range: " + data);
                    return null;
                }

                rawString = rawString.substring(0, rawString.indexOf("["));
                return new KeyVersion(rawString, -1);
            } catch (Exception e) {
                LOG.error(null, e);
                return null;
            }
        } else if (rawString.contains("{")) {
            try {
                data = rawString.substring(rawString.indexOf("{") + 1, rawString.indexOf("}"));
                version = Integer.parseInt(data);
                rawString = rawString.substring(0, rawString.indexOf("{"));
                return new KeyVersion(rawString, version);
            } catch (Exception e) {
                LOG.error(null, e);
                return new KeyVersion(rawString, -1);
            }
        }

        return new KeyVersion(rawString, -1);
    }

    /**
     * Only null and "" count as blank; whitespace-only text is not blank and gets trimmed later.
     */
    public boolean isBlank(String str) {
        return str == null || TextUtils.equals(str, "");
    }

    /**
     * Sums the weights, draws r in [0, total), then walks the running sums and returns the first
     * name whose sum exceeds r. With a=1 and b=3 the total is 4: r=0 picks a, and r=1 to 3 pick b.
     * A fresh Random is used on each call, so unlike range options the pick is not stable per
     * user. The total must be positive because Random.nextInt rejects a bound of zero or less.
     */
    public static String pickWeighted(ArrayList<KeyVersion> weightedList) {
        String dataVersion = null;
        int totalWeight = 0;
        for (KeyVersion pkg : weightedList) {
            totalWeight += pkg.version;
        }

        LOG.debug("Total weight: " + totalWeight);
        Random random = new Random();
        int randomNumber = random.nextInt(totalWeight);
        LOG.debug("randomNumber: " + randomNumber);
        int pre = 0;
        for (KeyVersion item : weightedList) {
            int version = item.version;
            String key = item.name;
            pre += version;
            if (randomNumber < pre) {
                LogUtils.log("DataWithWeightChosen: ", key, LOG);
                dataVersion = key;
                break;
            }
        }
        return dataVersion;
    }
}
