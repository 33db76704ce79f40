package org.anddev.andengine.opengl.texture;

/** Stand-in for AndEngine's texture type. */
public interface ITexture {
}
