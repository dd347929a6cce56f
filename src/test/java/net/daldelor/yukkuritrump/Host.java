/*
 * Test harness: start launches MainActivity and runs 1.1 s of frames, frames idles the main looper
 * that the engine ticks on, tap and back each send a press and a release, and browse plays the
 * browser's part of sign-in. run replays the taps property, following any started activity through
 * browse, then prints the scene left showing.
 */
package net.daldelor.yukkuritrump;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The host's part for the tests, and the launcher (see README). */
@RunWith(RobolectricTestRunner.class)
public class Host {
	static MainActivity activity;
	/**
	 * The OAuth server starts once for all tests in the JVM.
	 */
	private static boolean serving;

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		start();
		// Space-separated tokens, e.g. "290,115 back": an x,y pair taps, back presses back, and
		// anything else is skipped.
		for (String tap : System.getProperty("taps", "").split(" ")) {
			String[] xy = tap.split(",");
			if (tap.equals("back")) {
				back();
			} else if (xy.length == 2) {
				tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			}
			if (shadowOf(activity).peekNextStartedActivity() != null) {
				browse(uri -> uri);
			}
			frames(2);
		}
		System.out.println("running scene: " + activity.getEngine().getScene().getClass().getSimpleName() + (activity.isFinishing() ? ", app left" : ""));
	}

	static void start() {
		activity = Robolectric.setupActivity(MainActivity.class);
		frames(1.1);
	}

	static void frames(double seconds) {
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis((long) (seconds * 1000)));
	}

	static void tap(float x, float y) {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			activity.findViewById(R.id.renderview).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		}
	}

	static void tap(Entity entity) {
		// The offset of 1 lands inside the entity's top-left corner.
		tap(entity.getX() + 1, entity.getY() + 1);
	}

	static void back() {
		for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
			activity.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
		}
	}

	/** The browser: the page that OAuthActivity opens on the OAuth stand-in, and its redirect. */
	static OAuthActivity browse(java.util.function.UnaryOperator<String> edit) throws Exception {
		if (!serving) {
			oauth.OAuthServer.start(18761);
			serving = true;
		}
		var signIn = Robolectric.buildActivity(OAuthActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
		// Waits up to 3 s for the sign-in thread to start the authorization page.
		for (int i = 0; i < 300 && shadowOf(signIn.get()).peekNextStartedActivity() == null; i++) {
			Thread.sleep(10);
		}
		String page = shadowOf(signIn.get()).getNextStartedActivity().getDataString();
		signIn.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(edit.apply(new java.net.URL(page).openConnection().getHeaderField("Location")))));
		for (int i = 0; i < 300 && !signIn.get().isFinishing(); i++) {
			Thread.sleep(10);
			// Idling for 0 runs the finish that the sign-in thread posted to the UI thread.
			frames(0);
		}
		return signIn.get();
	}
}
