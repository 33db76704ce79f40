package org.anddev.andengine.engine.camera;

/** Stand-in for AndEngine's camera: only the constructor that the wallpaper calls. */
public class Camera {

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}
}
