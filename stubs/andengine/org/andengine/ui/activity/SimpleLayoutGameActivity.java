// AndEngine stand-in.
package org.andengine.ui.activity;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleLayoutGameActivity extends android.app.Activity {
	private Engine engine;

	protected abstract int getLayoutID();
	protected abstract int getRenderSurfaceViewID();
	public abstract EngineOptions onCreateEngineOptions();
	protected abstract void onCreateResources();
	protected abstract Scene onCreateScene();
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutID());
		engine = new Engine(onCreateEngineOptions());
		findViewById(getRenderSurfaceViewID()).setOnTouchListener(engine);
		onCreateResources();
		engine.setScene(onCreateScene());
	}
	@Override
	protected void onResume() {
		super.onResume();
		engine.start();
	}
	@Override
	protected void onPause() {
		super.onPause();
		engine.stop();
	}
	public Engine getEngine() { return engine; }
	/**
	 * These three give a new object on each call, unlike AndEngine, which returns the engine's
	 * shared managers.
	 */
	public SoundManager getSoundManager() { return new SoundManager(); }
	public TextureManager getTextureManager() { return new TextureManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return new VertexBufferObjectManager(); }
}
