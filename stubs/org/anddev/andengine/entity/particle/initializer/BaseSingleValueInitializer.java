package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

/** Stand-in for AndEngine's single value initializer: hands each particle a value from min up to max. */
public abstract class BaseSingleValueInitializer implements IParticleInitializer {

	private final float mMinValue;
	private final float mMaxValue;

	public BaseSingleValueInitializer(final float pMinValue, final float pMaxValue) {
		this.mMinValue = pMinValue;
		this.mMaxValue = pMaxValue;
	}

	protected abstract void onInitializeParticle(Particle pParticle, float pValue);

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		this.onInitializeParticle(pParticle, this.mMinValue + (float)Math.random() * (this.mMaxValue - this.mMinValue));
	}
}
