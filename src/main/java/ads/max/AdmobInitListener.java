/*
 * Runs when the Admob next-gen SDK reports that initialization is done. It marks the owning
 * MaxMediationAdapter as initialized, mutes the SDK if the adapter is muted, then applies the
 * adapter's request configuration.
 */
package ads.max;

import ads_mobile_sdk.va_2;

public final class AdmobInitListener implements rk.e_2 {
	public final MaxMediationAdapter owner;

	public AdmobInitListener(MaxMediationAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void a(va_2 status) {
		MaxMediationAdapter admobInitializer = this.owner;
		admobInitializer.setMaxInitialized(true);
		if (admobInitializer.getMuted()) {
			nextgen.AdmobNextGenSdk.setMuted(true);
		}
		admobInitializer.applyRequestConfiguration();
		MaxMediationAdapter.logger.debug("Admob Next-Gen initialize complete for Max mediation");
	}
}
