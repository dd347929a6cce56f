// AndEngine stand-in.
package org.andengine.audio.sound;

public class Sound {
	private final String path;

	Sound(String path) { this.path = path; }
	/**
	 * Only logs the path; AndEngine's Sound plays through its sound pool.
	 */
	public void play() { android.util.Log.v("AndEngine", "Sound.play " + path); }
}
