package product;

import java.util.LinkedHashMap;

/** The licence products the upgrade screen offers, by product id, and which is picked first. */
public class SkuConfig {
    public final LinkedHashMap<String, LicenseProductSku> products = new LinkedHashMap<>();
    public String defaultProductId;
}
