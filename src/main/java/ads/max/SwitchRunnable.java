/*
 * Runs a task through MaxMediationAdapter.dispatch, with the owner's target cast to
 * MaxMediationAdapter; every mode value takes this same call. The target must be a
 * MaxMediationAdapter, or the cast throws.
 */
package ads.max;

import app.init.InitHolder;

import com.ss.mediakit.downloader.f_2;

public final class SwitchRunnable implements Runnable {
	public final int mode;

	public final InitHolder owner;

	public final f_2 task;

	public SwitchRunnable(InitHolder owner, f_2 task, int mode) {
		this.mode = mode;
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void run() {
		int mode = this.mode;
		f_2 task = this.task;
		InitHolder owner = this.owner;
		switch(mode) {
			case 0:
				MaxMediationAdapter.dispatch((MaxMediationAdapter) owner.target, task);
				return;
			default:
				MaxMediationAdapter.dispatch((MaxMediationAdapter) owner.target, task);
				return;
		}
	}
}
