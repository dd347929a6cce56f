/*
 * Shows a slot per seat, each the first image of the character stored under that seat's key; a tap
 * stores the next character in the list, wrapping at the end, and redraws the slot. getSeat also
 * serves setSeats in the game scenes.
 */
package net.daldelor.yukkuritrump;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import java.util.ArrayList;
import org.andengine.entity.sprite.ButtonSprite;

/** The characters that the games use: a tap on a seat's slot gives it the next one. */
public class OptionScene extends KeyListenScene implements ButtonSprite.OnClickListener {
	/**
	 * With nothing stored, a seat's character id is its own index.
	 */
	static final String[] KEYS = {"Player1", "Opponent1", "Opponent2", "Opponent3"};
	private Character character;

	public OptionScene(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}
	@Override
	public void init() {
		try {
			character = new Character(getBaseActivity().getPackageManager().getPackageInfo(getBaseActivity().getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			// The checked exception is rethrown unchecked, which stops the scene from being built.
			throw new IllegalStateException(e);
		}
		for (int i = 0; i < 4; i++) {
			setSlot(i);
		}
	}
	static ButtonSprite getSeat(KeyListenScene scene, Character character, int seat) {
		int id = PreferenceManager.getDefaultSharedPreferences(scene.getBaseActivity()).getInt(KEYS[seat], seat);
		String img = character.getChara(id).getImg(0);
		return scene.getBaseActivity().getResourceUtil().getButtonSprite(img, img);
	}
	private void setSlot(int i) {
		ButtonSprite slot = getSeat(this, character, i);
		slot.setPosition(40 + i * 190, 150);
		slot.setTag(i);
		slot.setOnClickListener(this);
		attachChild(slot);
		registerTouchArea(slot);
	}
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		int i = pButtonSprite.getTag();
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getBaseActivity());
		ArrayList<Characters> chara = character.getChara();
		// Finds the stored character's position and takes the next; in a list of three, position 2
		// wraps to 0.
		int next = (chara.indexOf(character.getChara(pref.getInt(KEYS[i], i))) + 1) % chara.size();
		pref.edit().putInt(KEYS[i], chara.get(next).getId()).commit();
		// The old sprite is detached and unregistered so taps stop reaching it before setSlot adds
		// the new one.
		pButtonSprite.detachSelf();
		unregisterTouchArea(pButtonSprite);
		setSlot(i);
	}
	@Override
	public void prepareSoundAndMusic() {
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		return false;
	}
}
