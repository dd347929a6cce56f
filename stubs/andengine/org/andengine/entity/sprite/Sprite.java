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
		for (Entity entity = this; entity != null; entity = entity.getParent()) {
			x -= entity.getX();
			y -= entity.getY();
		}
		return x >= 0 && y >= 0 && x < width && y < height;
	}
	public boolean onAreaTouched(TouchEvent event) { return false; }
}
