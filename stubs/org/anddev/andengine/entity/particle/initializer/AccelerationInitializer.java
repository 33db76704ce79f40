package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

/** Stand-in for AndEngine's acceleration initializer: the particles' acceleration is not rebuilt here. */
public class AccelerationInitializer implements IParticleInitializer {

	public AccelerationInitializer(final float pAccelerationX, final float pAccelerationY) {
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
	}
}
