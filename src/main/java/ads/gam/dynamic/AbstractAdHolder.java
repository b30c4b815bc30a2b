/*
 * Base AdCallback that keeps the AdContext that load failures and expiry are reported to.
 */
package ads.gam.dynamic;

import unified.AdContext;

public abstract class AbstractAdHolder implements AdCallback {
    public final AdContext source;

    public AbstractAdHolder(AdContext adContext) {
        this.source = adContext;
    }
}
