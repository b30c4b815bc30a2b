/*
 * Serves two roles depending on the constructor, with all four fields typed Object and cast back
 * by each method. In the config role, built from a ConfigParser and an extra object, resolveValue
 * chooses which JSON key to read and the typed getters convert its result. In the billing role,
 * built from a billing manager, callback, product map and sku config, onPricesQueried joins
 * queried prices with the products. It then notifies the view and schedules a background task.
 * Methods of one role must only be called on instances made by that role's constructor.
 */
package config;

import android.content.Context;
import android.text.TextUtils;

import callback.SkuQueryCallback;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;
import app.debug.DebugActionHandler;
import key.KeySpec;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;
import app.misc.DimensionUtils;
import product.LicenseProduct;
import product.LicenseProductSku;
import product.OneTimeSku;
import product.PriceInfo;
import product.SkuConfig;
import product.SubscriptionSku;
import purchase.DeeplinkManager;
import render.ConditionEvaluator;
import runtime.KeyMatcher;
import source.JsonSource;
import app.tasks.BillingManager;
import app.tasks.MultiTaskRunnable;
import app.tracking.AdListenerRegistry;
import licensecontract.LicenseUpgradeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigReader2 {
    public final Object extra;
    public final Object language;
    public final Object parser;
    public final Object store;

    public ConfigReader2(ConfigParser parser, com.google.crypto.tink.shaded.protobuf.d_2 extra) {
        String defaultTag = AppLogger2.tag;
        this.extra = extra;
        this.parser = parser;
        // The language is captured once, lowercased, at construction; later locale changes are not
        // picked up.
        language = DimensionUtils.getLocale().getLanguage().toLowerCase();
        store = new ConditionEvaluator(extra);
    }

    /**
     * Returns the raw JSON value, or null. When the remote "com_ConditionEnabled" flag is on, the
     * shared ConditionEvaluator is pointed at this JSON and asked for a key, and that key's value
     * is used if found. Otherwise KeyMatcher searches for a matching key among variants. It uses
     * plain keys when the postfix-disabled flag is on and the JSON does not set
     * "LanguageRegionPostfixEnabled"; in every other case it uses keys localized with the language
     * and the extra object's d field.
     */
    public Object resolveValue(String key, JSONObject json) {
        String[] keys = new String[]{key};
        ConditionEvaluator evaluator = (ConditionEvaluator) this.store;
        Object obj;
        if (RemoteConfig.getInstance().getBoolean("com_ConditionEnabled")) {
            evaluator.source = new JsonSource(json);
            KeySpec spec = new KeySpec(29, false);
            spec.prefix = null;
            spec.keys = keys;
            spec.postfixes = new String[]{null};
            String conditionKey = evaluator.evaluateKey(spec);
            if (!TextUtils.isEmpty(conditionKey)) {
                obj = evaluator.getValue(conditionKey, new ValueMapper(1));
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        // Also reached when condition evaluation found a key whose value is null, so the localized
        // lookup acts as a fallback.
        if (obj == null) {
            String matchedKey = KeyMatcher.findKey(
                    RemoteConfig.getInstance().getBoolean("com_LanguageRegionPostfixDisabled")
                            && !json.optBoolean("LanguageRegionPostfixEnabled")
                            ? new KeySpec(null, keys)
                            : new LocalizedConfigKey(
                                    null,
                                    (String) language,
                                    (String) ((com.google.crypto.tink.shaded.protobuf.d_2) this.extra).d,
                                    keys),
                    new DebugActionHandler(json, 25),
                    false,
                    LayerBlock.of(AppContext.context));
            if (!TextUtils.isEmpty(matchedKey)) {
                return json.opt(matchedKey);
            }
        }
        return obj;
    }

    /**
     * There is no default here: a missing value, a non-numeric type or an unparsable string all
     * give 0. A string such as "2.5" gives 2.5.
     */
    public double getDouble(JSONObject json, String key) {
        Double num;
        Object valObj = resolveValue(key, json);
        if (valObj == null) {
            num = null;
        } else if (valObj instanceof Double) {
            num = (Double) valObj;
        } else if (valObj instanceof Number) {
            num = ((Number) valObj).doubleValue();
        } else if (valObj instanceof String) {
            double num2;
            try {
                num2 = Double.parseDouble((String) valObj);
            } catch (NumberFormatException e) {
                num2 = 0;
            }
            num = num2;
        } else {
            num = null;
        }

        return num == null ? 0 : num;
    }

    /**
     * Strings are parsed as doubles and truncated, so "3.9" gives 3, and JSON doubles are
     * truncated the same way by intValue. Unparsable strings and other types return defaultValue.
     */
    public int getInt(JSONObject json, String key, int defaultValue) {
        Integer result;
        Object valObj = resolveValue(key, json);
        if (valObj == null) {
            result = null;
        } else if (valObj instanceof Integer) {
            result = (Integer) valObj;
        } else if (valObj instanceof Number) {
            result = ((Number) valObj).intValue();
        } else if (valObj instanceof String) {
            Integer num2;
            try {
                num2 = (int) Double.parseDouble((String) valObj);
            } catch (NumberFormatException e) {
                num2 = null;
            }
            result = num2;
        } else {
            result = null;
        }

        return result == null ? defaultValue : result;
    }

    /**
     * Follows the same rules as getInt but in long, so "1e3" gives 1000.
     */
    public long getLong(JSONObject json, String key, long defaultValue) {
        Long result;
        Object valObj = resolveValue(key, json);
        if (valObj == null) {
            result = null;
        } else if (valObj instanceof Long) {
            result = (Long) valObj;
        } else if (valObj instanceof Number) {
            result = ((Number) valObj).longValue();
        } else if (valObj instanceof String) {
            Long result2;
            try {
                result2 = (long) Double.parseDouble((String) valObj);
            } catch (NumberFormatException e) {
                result2 = null;
            }
            result = result2;
        } else {
            result = null;
        }

        return result == null ? defaultValue : result;
    }

    /**
     * Non-string values are converted with String.valueOf, so a nested object comes back as its
     * JSON text. JSON null, being a sentinel object, comes back as "null". Only a missing value
     * gives defaultValue.
     */
    public String getString(JSONObject json, String key, String defaultValue) {
        String value;
        Object valObj = this.resolveValue(key, json);
        if (valObj instanceof String) {
            value = (String) valObj;
        } else if (valObj != null) {
            value = String.valueOf(valObj);
        } else {
            value = null;
        }
        if (value != null) {
            return value;
        }

        return defaultValue;
    }

    /**
     * An empty price map reports failure code 6 to the callback and does nothing else. Otherwise
     * each configured product with a price becomes a LicenseProduct, typed 1 for one-time and 2
     * for subscription. Products without a price are logged and skipped. The product map is a
     * LinkedHashMap, so the list keeps the configured order.
     */
    public void onPricesQueried(HashMap prices) {
        SkuQueryCallback callback = (SkuQueryCallback) this.store;
        BillingManager.logger.debug("=== onQueryPricesFinished ");
        if (!prices.isEmpty()) {
            ArrayList<LicenseProduct> list = new ArrayList<>();
            for (Map.Entry entry : ((LinkedHashMap<String, LicenseProductSku>) parser).entrySet()) {
                String productId = (String) entry.getKey();
                LicenseProductSku licenseProductSku = (LicenseProductSku) entry.getValue();
                PriceInfo priceInfo = (PriceInfo) prices.get(productId);
                if (priceInfo == null) {
                    BillingManager.logger.error("Get null priceInfo from iabProductId: iabProductId", null);
                    continue;
                }

                LicenseProduct iabProduct = null;
                if (licenseProductSku instanceof OneTimeSku) {
                    iabProduct = new LicenseProduct(1, productId, licenseProductSku.details, priceInfo);
                } else if (licenseProductSku instanceof SubscriptionSku) {
                    iabProduct = new LicenseProduct(2, productId, licenseProductSku.details, priceInfo);
                }

                list.add(iabProduct);
            }

            SkuConfig skuConfig = (SkuConfig) extra;
            LicenseUpgradePresenter.LOGGER.debug("==> loadPlayIabProductSku, onQueryIabProductSkuFinished");
            LicenseUpgradeView view = (LicenseUpgradeView) callback.presenter.view;
            // The analytics event and the UI update are skipped when the presenter holds no view;
            // the background task below still runs.
            if (view != null) {
                AdListenerRegistry registry = AdListenerRegistry.getInstance();
                HashMap<String, String> eventData = new HashMap();
                eventData.put("scene", ((BaseLicenseUpgradeActivity) view).getPurchaseScene());
                eventData.put("result", "success");
                registry.logEvent("iab_load_price", eventData);
                boolean isGoogle = callback.isGooglePlay;
                // The UI update is posted through AppContext rather than run inline. It carries
                // the product list, the sku config and the Google Play flag.
                AppContext.post(new com.applovin.impl.mediation.ads.h_2(callback, view, list, skuConfig, isGoogle));
            }

            // Runs whether or not a view exists, on the normal thread pool, using the billing
            // manager's context.
            DeeplinkManager deeplink = DeeplinkManager.getInstance();
            Context context = ((BillingManager) language).context;
            MultiTaskRunnable task = new MultiTaskRunnable(8, deeplink, context);
            ThreadPools.normalExecutor.execute(task);
        } else {
            callback.onQueryFailed(6);
        }
    }

    /**
     * Billing-role constructor. It stores the billing manager, callback, product map and sku
     * config in the fields that onPricesQueried casts back.
     */
    public ConfigReader2(BillingManager billingManager, SkuQueryCallback callback, LinkedHashMap products, SkuConfig skuConfig) {
        this.language = billingManager;
        this.store = callback;
        this.parser = products;
        this.extra = skuConfig;
    }
}
