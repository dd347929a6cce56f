// AndEngine stand-in.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Clicks when a touch ends on it; the scene's coordinates stand for its own. */
public class ButtonSprite extends Sprite {
	private OnClickListener listener;

	public ButtonSprite(float x, float y, TiledTextureRegion normal, TiledTextureRegion pressed, VertexBufferObjectManager manager) { super(x, y, normal, manager); }
	public void setOnClickListener(OnClickListener listener) { this.listener = listener; }
	@Override
	public boolean onAreaTouched(TouchEvent event) {
		// Unlike AndEngine, which skips a click when no listener is set, this stub throws then.
		if (event.isActionUp()) listener.onClick(this, event.getX(), event.getY());
		return true;
	}
	public interface OnClickListener {
		void onClick(ButtonSprite button, float x, float y);
	}
}
