// AndEngine stand-in.
package org.andengine.engine.camera;

public class Camera {
	/**
	 * Ignores its bounds, unlike AndEngine's camera.
	 */
	public Camera(float x, float y, float width, float height) {}
}
