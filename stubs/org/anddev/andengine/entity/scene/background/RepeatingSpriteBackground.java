package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

/** Stand-in for AndEngine's repeating sprite background: only the constructor; nothing draws it. */
public class RepeatingSpriteBackground {

	public RepeatingSpriteBackground(final float pCameraWidth, final float pCameraHeight, final TextureManager pTextureManager, final AssetBitmapTextureAtlasSource pBitmapTextureAtlasSource) {
	}
}
