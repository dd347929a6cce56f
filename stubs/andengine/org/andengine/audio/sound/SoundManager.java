// AndEngine stand-in.
package org.andengine.audio.sound;

/**
 * Empty here; AndEngine's manager owns a SoundPool.
 */
public class SoundManager {}
