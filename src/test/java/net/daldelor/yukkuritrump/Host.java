package net.daldelor.yukkuritrump;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part, for the tests and as the launcher (not a test, see README). It starts the OAuth
 * stand-in where twitter4j.properties points.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {
	static MainActivity activity;

	static {
		try {
			new oauth.OAuthServer(18761);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		start();
		for (String tap : System.getProperty("taps", "").split(" ")) {
			if (tap.equals("back")) {
				back();
			} else if (!tap.isEmpty()) {
				tap(Float.parseFloat(tap.split(",")[0]), Float.parseFloat(tap.split(",")[1]));
			}
			if (shadowOf(activity).peekNextStartedActivity() != null) {
				ActivityController<OAuthActivity> signIn = signIn();
				callback(signIn, consent(signIn));
			}
			frames(2);
		}
		System.out.println("running scene: " + activity.getEngine().getScene().getClass().getSimpleName() + (activity.isFinishing() ? ", app left" : ""));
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

	/** Starts the OAuthActivity that the title asked for, and waits for the page that it opens. */
	static ActivityController<OAuthActivity> signIn() throws InterruptedException {
		ActivityController<OAuthActivity> signIn = Robolectric.buildActivity(OAuthActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
		for (int i = 0; i < 300 && shadowOf(signIn.get()).peekNextStartedActivity() == null; i++) {
			Thread.sleep(10);
			frames(0);
		}
		return signIn;
	}

	/** The browser, the user consenting: the page's redirect. */
	static String consent(ActivityController<OAuthActivity> signIn) throws Exception {
		HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(signIn.get()).getNextStartedActivity().getDataString()).openConnection();
		page.setInstanceFollowRedirects(false);
		return page.getHeaderField("Location");
	}

	/** Hands the callback to the activity and waits for it to finish. */
	static void callback(ActivityController<OAuthActivity> signIn, String uri) throws InterruptedException {
		signIn.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
		for (int i = 0; i < 300 && !signIn.get().isFinishing(); i++) {
			Thread.sleep(10);
			frames(0);
		}
	}
}
