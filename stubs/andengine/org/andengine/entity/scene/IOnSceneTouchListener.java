// AndEngine stand-in.
package org.andengine.entity.scene;

public interface IOnSceneTouchListener {
	boolean onSceneTouchEvent(Scene scene, org.andengine.input.touch.TouchEvent event);
}
