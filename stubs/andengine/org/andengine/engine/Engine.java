// AndEngine stand-in.
package org.andengine.engine;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import org.andengine.entity.scene.Scene;

/** Ticks the scene 60 times a second while started; takes the render view's touches. */
public class Engine implements View.OnTouchListener, Runnable {
	private final Handler handler = new Handler();
	private Scene scene;

	public Engine(org.andengine.engine.options.EngineOptions options) {}
	public Scene getScene() { return scene; }
	public void setScene(Scene scene) { this.scene = scene; }
	public void start() { handler.post(this); }
	public void stop() { handler.removeCallbacks(this); }
	/**
	 * Ticks on the main looper here, not on AndEngine's own update thread.
	 */
	public void run() {
		scene.onUpdate(1f / 60);
		handler.postDelayed(this, 1000 / 60);
	}
	public boolean onTouch(View view, MotionEvent event) { return scene.onSceneTouchEvent(new org.andengine.input.touch.TouchEvent(event)); }
}
