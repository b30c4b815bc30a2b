/*
 * Concrete holder that only wraps an AdContext and adds no behavior.
 */
package ads.gam.dynamic;

import unified.AdContext;

public final class DirectAdHolder extends AbstractAdHolder {
    public DirectAdHolder(AdContext adContext) {
        super(adContext);
    }
}
