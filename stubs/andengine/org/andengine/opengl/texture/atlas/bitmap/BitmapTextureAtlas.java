// AndEngine stand-in.
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas {
	final int width, height;

	public BitmapTextureAtlas(org.andengine.opengl.texture.TextureManager manager, int width, int height) {
		this.width = width;
		this.height = height;
	}
	/**
	 * Empty here, while AndEngine loads the texture.
	 */
	public void load() {}
	public void unload() {}
}
