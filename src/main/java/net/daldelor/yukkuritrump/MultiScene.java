/*
 * All of its hooks are empty, so it draws nothing and lets every key fall through to the activity.
 */
package net.daldelor.yukkuritrump;

import android.view.KeyEvent;

// Unreachable: no title button carries INITIAL_MULTI.
public class MultiScene extends KeyListenScene {
	public MultiScene(MultiSceneActivity baseActivity) {
		super(baseActivity);
	}
	@Override
	public void init() {
	}
	@Override
	public void prepareSoundAndMusic() {
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		return false;
	}
}
