// AndEngine stand-in.
package org.andengine.entity.sprite;

public class AnimatedSprite extends Sprite {
	/**
	 * Only a Sprite here; AndEngine's adds frame animation.
	 */
	public AnimatedSprite(float x, float y, org.andengine.opengl.texture.region.TiledTextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager manager) { super(x, y, region, manager); }
}
