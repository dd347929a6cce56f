/*
 * Loads each asset image once into its own atlas, sized to the image, and caches its region by
 * file name; every sprite request builds a new sprite on the cached region. The shared instance is
 * replaced when another activity asks for it, and resetAllTexture unloads every atlas and empties
 * the cache, so the next request reloads from the assets.
 */
package net.daldelor.yukkuritrump;

import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Sprites of the asset images, one texture an image, loaded on first use. */
public class ResourceUtil {
	private static ResourceUtil self;
	private MultiSceneActivity activity;
	private HashMap<String, TiledTextureRegion> regions = new HashMap<>();
	private ArrayList<BitmapTextureAtlas> atlases = new ArrayList<>();

	public static ResourceUtil getInstance(MultiSceneActivity activity) {
		// Compared by identity, so a new activity instance starts with an empty cache.
		if (self == null || self.activity != activity) {
			self = new ResourceUtil();
			self.activity = activity;
		}
		return self;
	}
	public Sprite getSprite(String file) {
		return new Sprite(0, 0, getTexture(file, 1, 1), activity.getVertexBufferObjectManager());
	}
	public ButtonSprite getButtonSprite(String normal, String pressed) {
		return new ButtonSprite(0, 0, getTexture(normal, 1, 1), getTexture(pressed, 1, 1), activity.getVertexBufferObjectManager());
	}
	public AnimatedSprite getAnimatedSprite(String file, int column, int row) {
		return new AnimatedSprite(0, 0, getTexture(file, column, row), activity.getVertexBufferObjectManager());
	}
	public void resetAllTexture() {
		atlases.forEach(BitmapTextureAtlas::unload);
		atlases.clear();
		regions.clear();
	}
	/**
	 * Column and row count only on the first request for a file; later calls return the cached
	 * region whatever grid they pass.
	 */
	private TiledTextureRegion getTexture(String file, int column, int row) {
		if (!regions.containsKey(file)) {
			// The atlas takes the image's size.
			BitmapFactory.Options size = new BitmapFactory.Options();
			// Decodes only the header, so outWidth and outHeight are filled without allocating a
			// bitmap.
			size.inJustDecodeBounds = true;
			try (InputStream in = activity.getAssets().open(file)) {
				BitmapFactory.decodeStream(in, null, size);
			} catch (IOException e) {
				// The message is the file name.
				throw new IllegalArgumentException(file, e);
			}
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), size.outWidth, size.outHeight);
			regions.put(file, BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, activity, file, 0, 0, column, row));
			atlas.load();
			atlases.add(atlas);
		}
		return regions.get(file);
	}
}
