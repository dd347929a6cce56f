package net.daldelor.yukkuritrump;

import android.view.KeyEvent;
import org.andengine.entity.scene.Scene;

public abstract class KeyListenScene extends Scene {
	private MultiSceneActivity baseActivity;

	public KeyListenScene(MultiSceneActivity baseActivity) {
		this.baseActivity = baseActivity;
		prepareSoundAndMusic();
	}
	public MultiSceneActivity getBaseActivity() {
		return baseActivity;
	}
	public abstract void init();
	public abstract void prepareSoundAndMusic();
	public abstract boolean dispatchKeyEvent(KeyEvent e);
}
