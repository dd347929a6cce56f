// AndEngine stand-in.
package org.andengine.entity.scene;

import java.util.ArrayList;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/** A touch goes to the last registered touch area under it; the scene's own listener gets none. */
public class Scene extends Entity {
	private final ArrayList<Sprite> touchAreas = new ArrayList<>();

	public void registerTouchArea(Sprite area) { touchAreas.add(area); }
	public void unregisterTouchArea(Sprite area) { touchAreas.remove(area); }
	/**
	 * Drops the listener; AndEngine keeps it for touches that no area takes.
	 */
	public void setOnSceneTouchListener(IOnSceneTouchListener listener) {}
	public boolean onSceneTouchEvent(TouchEvent event) {
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			if (touchAreas.get(i).contains(event.getX(), event.getY()) && touchAreas.get(i).onAreaTouched(event)) return true;
		}
		return false;
	}
}
