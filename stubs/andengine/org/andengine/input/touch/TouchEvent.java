// AndEngine stand-in.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final MotionEvent event;

	public TouchEvent(MotionEvent event) { this.event = event; }
	/**
	 * Raw view x, not camera-converted as in AndEngine.
	 */
	public float getX() { return event.getX(); }
	public float getY() { return event.getY(); }
	public boolean isActionUp() { return event.getActionMasked() == MotionEvent.ACTION_UP; }
}
