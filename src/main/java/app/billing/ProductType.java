package app.billing;

public enum ProductType {
    /**
     * Type of the inapp product.
     */
    INAPP("inapp"),
    /**
     * Type of the subs product.
     */
    SUBS("subs");

    /**
     * String code of the type: "inapp" or "subs".
     */
    public final String code;

    ProductType(String code) {
        this.code = code;
    }
}
