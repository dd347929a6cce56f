package net.daldelor.yukkuritrump;

import android.view.KeyEvent;

// Only what the title's INITIAL_MULTI case needs: no title button leads here.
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
