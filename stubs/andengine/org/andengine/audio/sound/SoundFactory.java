// AndEngine stand-in.
package org.andengine.audio.sound;

public class SoundFactory {
	/**
	 * Only checks that the asset opens and ignores the manager, unlike AndEngine, which loads the
	 * sound.
	 */
	public static Sound createSoundFromAsset(SoundManager manager, android.content.Context context, String path) throws java.io.IOException {
		context.getAssets().open(path).close();
		return new Sound(path);
	}
}
