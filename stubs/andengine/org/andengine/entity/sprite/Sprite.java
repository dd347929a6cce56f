// AndEngine stand-in.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	public Sprite(float x, float y, TiledTextureRegion region, VertexBufferObjectManager manager) {
		setPosition(x, y);
		width = region.width;
		height = region.height;
	}
	public boolean contains(float x, float y) {
		// Unlike AndEngine, this checks only the unrotated, unscaled box.
		return x >= getX() && y >= getY() && x < getX() + width && y < getY() + height;
	}
	public boolean onAreaTouched(TouchEvent event) { return false; }
}
