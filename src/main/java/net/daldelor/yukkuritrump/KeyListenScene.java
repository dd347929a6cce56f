/*
 * Base for every scene: it keeps the activity that built it, leaves init, sound setup and key
 * handling to each subclass, and offers helpers that stack the four seats' images at x 700 and
 * show a win or lose picture.
 */
package net.daldelor.yukkuritrump;

import android.util.Log;
import android.view.KeyEvent;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public abstract class KeyListenScene extends Scene {
	private MultiSceneActivity baseActivity;

	public KeyListenScene(MultiSceneActivity baseActivity) {
		this.baseActivity = baseActivity;
		// Runs before the subclass's constructor body and field initializers, so an override must
		// not rely on them.
		prepareSoundAndMusic();
	}
	public MultiSceneActivity getBaseActivity() {
		return baseActivity;
	}
	void setSeats() {
		Character character = new Character();
		for (int i = 0; i < 4; i++) {
			ButtonSprite seat = OptionScene.getSeat(this, character, i);
			seat.setPosition(700, 10 + i * 100);
			attachChild(seat);
		}
	}
	int showResult(int winner) {
		Log.v("game log", "seat " + winner + " wins");
		Sprite result = getBaseActivity().getResourceUtil().getSprite(winner == 0 ? "win.png" : "lose.png");
		result.setPosition(280, 190);
		attachChild(result);
		return winner;
	}
	public abstract void init();
	public abstract void prepareSoundAndMusic();
	public abstract boolean dispatchKeyEvent(KeyEvent e);
}
