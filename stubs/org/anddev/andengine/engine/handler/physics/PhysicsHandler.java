package org.anddev.andengine.engine.handler.physics;

/** Stand-in for AndEngine's physics handler: it holds a particle's velocity and moves nothing. */
public class PhysicsHandler {

	private float mVelocityX;
	private float mVelocityY;

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}

	public float getVelocityX() {
		return this.mVelocityX;
	}

	public float getVelocityY() {
		return this.mVelocityY;
	}
}
