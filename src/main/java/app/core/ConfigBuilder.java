package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;
import app.config.Option;
import app.options.ValueTypeQ;

/**
 * Adds no state to xs0 and passes the default instance straight to super.
 * Setters return a builder, so calls can chain before build() yields the Provider2.
 */
public abstract class ConfigBuilder extends xs0 {
    public ConfigBuilder(zs0 defaultInstance) {
        super(defaultInstance);
    }

    public abstract Provider2 build();

    public abstract ConfigBuilder setOption(Option option);

    public abstract ConfigBuilder setValueType(ValueTypeQ valueType);

    public abstract ConfigBuilder reset();

    public abstract ConfigBuilder copy();
}
