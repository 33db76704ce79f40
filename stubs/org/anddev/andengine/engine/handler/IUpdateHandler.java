package org.anddev.andengine.engine.handler;

/** Stand-in for AndEngine's update handler: called by the scene on every frame. */
public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
