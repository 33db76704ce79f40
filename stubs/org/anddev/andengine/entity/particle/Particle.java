package org.anddev.andengine.entity.particle;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;

/** Stand-in for AndEngine's particle: its start point, velocity and scale; it neither moves nor fades. */
public class Particle {

	private final PhysicsHandler mPhysicsHandler = new PhysicsHandler();
	private final float mX;
	private final float mY;
	private float mScale = 1;

	public Particle(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public PhysicsHandler getPhysicsHandler() {
		return this.mPhysicsHandler;
	}

	public float getScale() {
		return this.mScale;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}
}
