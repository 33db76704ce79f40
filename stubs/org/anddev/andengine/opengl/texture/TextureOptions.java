package org.anddev.andengine.opengl.texture;

/** Stand-in for AndEngine's texture options: only the constant that the wallpaper names. */
public class TextureOptions {

	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
