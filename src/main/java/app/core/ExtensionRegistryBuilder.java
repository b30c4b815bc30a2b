/*
 * Fluent builder for ExtensionRegistry: set index, kind and flag options, each returning the
 * builder, then call build().
 */
package app.core;

import app.model.Flag;
import app.model.Kind;

public interface ExtensionRegistryBuilder extends BaseBuilder {
    public ExtensionRegistry build();

    public ExtensionRegistryBuilder withIndex(int index);

    public ExtensionRegistryBuilder withKind(Kind kind);

    public ExtensionRegistryBuilder withOption(Flag flag);
}
