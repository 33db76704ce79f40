package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

/** Stand-in for AndEngine's rotation initializer: the particles' rotation is not rebuilt here. */
public class RotationInitializer implements IParticleInitializer {

	public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
	}
}
