/*
 * Timer task that counts one tick, then posts AdCheckRunnable to the activity's handler, where the
 * view work runs.
 */
package com.dorrotix.jacketmen.photosuit;

import java.util.TimerTask;

final class CounterTask extends TimerTask {
	final MainActivity activity;

	CounterTask(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.tickCount++;
		activity.handler.post(new AdCheckRunnable(this));
	}
}
