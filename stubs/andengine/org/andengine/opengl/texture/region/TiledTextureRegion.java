// AndEngine stand-in.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion {
	public float width, height;
}
