// AndEngine stand-in.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, android.content.Context context, String path, int x, int y, int columns, int rows) {
		TiledTextureRegion region = new TiledTextureRegion();
		// Ignores the asset; AndEngine sizes tiles from the image itself.
		region.width = (atlas.width - x) / columns;
		region.height = (atlas.height - y) / rows;
		return region;
	}
}
