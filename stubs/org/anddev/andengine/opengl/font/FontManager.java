package org.anddev.andengine.opengl.font;

/** Stand-in for AndEngine's font manager: there is no GL context to load fonts into. */
public class FontManager {

	public void loadFont(final Font pFont) {
	}
}
