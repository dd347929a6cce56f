/*
 * Holds the appended scenes and reaches the one ResourceUtil for this activity; backToInitial
 * unloads all textures and empties the list before asking the subclass for a fresh first scene.
 */
package net.daldelor.yukkuritrump;

import android.view.KeyEvent;
import android.view.View;
import java.util.ArrayList;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

/** The last scene shown gets the keys first. Back that it leaves returns to the first scene. */
public abstract class MultiSceneActivity extends SimpleLayoutGameActivity {
	private ArrayList<KeyListenScene> sceneArray = new ArrayList<>();

	public ResourceUtil getResourceUtil() {
		return ResourceUtil.getInstance(this);
	}
	public void appendScene(KeyListenScene scene) {
		sceneArray.add(scene);
	}
	public void backToInitial() {
		getResourceUtil().resetAllTexture();
		sceneArray.clear();
		getEngine().setScene(onCreateScene());
	}
	public void goneNativeViewFromId(int id) {
		runOnUiThread(() -> findViewById(id).setVisibility(View.GONE));
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		// Needs at least one appended scene, so onCreateScene must append before any key arrives.
		if (sceneArray.get(sceneArray.size() - 1).dispatchKeyEvent(e)) {
			return true;
		}
		if (e.getKeyCode() != KeyEvent.KEYCODE_BACK || sceneArray.size() == 1) {
			return super.dispatchKeyEvent(e);
		}
		// Only the press rebuilds, but the release is consumed too.
		if (e.getAction() == KeyEvent.ACTION_DOWN) {
			backToInitial();
		}
		return true;
	}
}
