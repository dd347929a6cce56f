/*
 * Launch activity: an 800 by 480 landscape camera, no resources loaded up front, and a MainScene
 * shown inside the main layout's render view as the first scene.
 */
package net.daldelor.yukkuritrump;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;

public class MainActivity extends MultiSceneActivity {
	@Override
	public EngineOptions onCreateEngineOptions() {
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(800, 480), new Camera(0, 0, 800, 480));
	}
	@Override
	protected void onCreateResources() {
	}
	@Override
	protected Scene onCreateScene() {
		MainScene scene = new MainScene(this);
		// Registers on every call, since backToInitial empties the scene list and calls this again
		// for a fresh title.
		appendScene(scene);
		return scene;
	}
	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}
	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.renderview;
	}
}
