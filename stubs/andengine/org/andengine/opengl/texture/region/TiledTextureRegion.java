// AndEngine stand-in.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion {
	public final float width, height;

	public TiledTextureRegion(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
