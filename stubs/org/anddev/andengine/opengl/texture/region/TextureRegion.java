package org.anddev.andengine.opengl.texture.region;

/** Stand-in for AndEngine's texture region: nothing is drawn from it here. */
public class TextureRegion {
}
