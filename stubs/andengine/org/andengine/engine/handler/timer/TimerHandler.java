// AndEngine stand-in.
package org.andengine.engine.handler.timer;

public class TimerHandler {
	private final float seconds;
	private final boolean autoReset;
	private final ITimerCallback callback;
	private float elapsed;

	public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
		this.seconds = seconds;
		this.autoReset = autoReset;
		this.callback = callback;
	}
	public void onUpdate(float secondsElapsed) {
		// At most one firing per update, unlike AndEngine's auto-reset loop.
		if (elapsed < seconds && (elapsed += secondsElapsed) >= seconds) {
			elapsed -= autoReset ? seconds : 0;
			callback.onTimePassed(this);
		}
	}
	public void reset() { elapsed = 0; }
}
