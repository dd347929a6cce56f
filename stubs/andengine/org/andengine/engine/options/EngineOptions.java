// AndEngine stand-in.
package org.andengine.engine.options;

public class EngineOptions {
	/**
	 * Ignores every argument, unlike AndEngine.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy policy, org.andengine.engine.camera.Camera camera) {}
}
