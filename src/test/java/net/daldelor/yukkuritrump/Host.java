package net.daldelor.yukkuritrump;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part, for the tests and as the launcher (not a test, see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Host {
	static MainActivity activity;

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		start();
		for (String tap : System.getProperty("taps", "").split(" ")) {
			if (tap.equals("back")) {
				back();
			} else if (!tap.isEmpty()) {
				tap(Float.parseFloat(tap.split(",")[0]), Float.parseFloat(tap.split(",")[1]));
			}
			frames(2);
			if (shadowOf(activity).peekNextStartedActivity() != null) {
				System.out.println("started " + shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
			}
		}
		Entity scene = activity.getEngine().getScene();
		System.out.println("running scene: " + scene.getClass().getSimpleName() + (activity.isFinishing() ? ", app left" : ""));
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity e = scene.getChildByIndex(i);
			System.out.println("  " + e.getClass().getSimpleName() + " tag " + e.getTag() + " at " + e.getX() + "," + e.getY());
		}
	}

	/** MainActivity after the title's first second. */
	static void start() {
		activity = Robolectric.setupActivity(MainActivity.class);
		frames(1.1);
	}

	static void frames(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	static void tap(float x, float y) {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			activity.findViewById(R.id.renderview).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		}
	}

	static void tap(Entity entity) {
		tap(entity.getX() + 1, entity.getY() + 1);
	}

	static void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The running scene's last child with the tag. */
	static Entity child(int tag) {
		Entity scene = activity.getEngine().getScene();
		for (int i = scene.getChildCount() - 1; i >= 0; i--) {
			if (scene.getChildByIndex(i).getTag() == tag) return scene.getChildByIndex(i);
		}
		return null;
	}
}
