package org.anddev.andengine.entity;

/** Stand-in for AndEngine's entity: something a scene holds and updates on every frame. */
public class Entity {

	public void onUpdate(final float pSecondsElapsed) {
	}
}
