package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;

/** Stand-in for AndEngine's bitmap texture atlas: only the constructors that the wallpaper calls. */
public class BitmapTextureAtlas implements ITexture {

	public BitmapTextureAtlas(final int pWidth, final int pHeight) {
	}

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
