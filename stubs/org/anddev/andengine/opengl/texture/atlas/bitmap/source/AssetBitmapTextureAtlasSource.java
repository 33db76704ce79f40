package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for AndEngine's asset bitmap source: it reads the asset's bitmap, and fails when it cannot. */
public class AssetBitmapTextureAtlasSource {

	public AssetBitmapTextureAtlasSource(final Context pContext, final String pAssetPath) {
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in);
		} catch (final IOException e) {
			// Unlike AndEngine, which logs, this throws.
			throw new IllegalArgumentException("Failed loading bitmap: " + pAssetPath, e);
		}
	}
}
