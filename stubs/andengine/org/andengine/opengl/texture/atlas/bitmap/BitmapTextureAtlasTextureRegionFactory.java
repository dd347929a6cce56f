// AndEngine stand-in.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, android.content.Context context, String path, int x, int y, int columns, int rows) {
		return new TiledTextureRegion((atlas.width - x) / columns, (atlas.height - y) / rows);
	}
}
