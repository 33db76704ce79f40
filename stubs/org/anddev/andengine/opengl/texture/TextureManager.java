package org.anddev.andengine.opengl.texture;

/** Stand-in for AndEngine's texture manager: there is no GL context to load textures into. */
public class TextureManager {

	public void loadTexture(final ITexture pTexture) {
	}

	public void loadTextures(final ITexture... pTextures) {
	}
}
