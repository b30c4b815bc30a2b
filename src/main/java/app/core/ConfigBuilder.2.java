package app.core;

import app.config.Option;
import app.options.ValueTypeQ;

/**
 * Setters return a builder, so calls can chain before build() yields the Provider2.
 */
public interface ConfigBuilder {
    public Provider2 build();

    public ConfigBuilder setOption(Option option);

    public ConfigBuilder setValueType(ValueTypeQ valueType);

    public ConfigBuilder reset();

    public ConfigBuilder copy();
}
