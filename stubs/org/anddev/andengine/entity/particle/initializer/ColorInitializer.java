package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

/** Stand-in for AndEngine's colour initializer: the particles' colour is not rebuilt here. */
public class ColorInitializer implements IParticleInitializer {

	public ColorInitializer(final float pMinRed, final float pMaxRed, final float pMinGreen, final float pMaxGreen, final float pMinBlue, final float pMaxBlue) {
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
	}
}
