/*
 * Unlike AndEngine's, this system drops modifiers and never expires or draws particles, so its
 * count only grows, up to the maximum.
 */
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for AndEngine's particle system: each update emits particles at the emitter's point and
 * passes each through the initializers in order. Modifiers are not applied; nothing is drawn.
 */
public class ParticleSystem extends Entity {

	private final PointParticleEmitter mEmitter;
	private final float mRateMin;
	private final float mRateMax;
	private final int mParticlesMaximum;
	private final List<IParticleInitializer> mInitializers = new ArrayList<IParticleInitializer>();
	private final List<Particle> mParticles = new ArrayList<Particle>();
	private float mParticlesDue;

	public ParticleSystem(final PointParticleEmitter pEmitter, final float pRateMin, final float pRateMax, final int pParticlesMaximum, final TextureRegion pTextureRegion) {
		this.mEmitter = pEmitter;
		this.mRateMin = pRateMin;
		this.mRateMax = pRateMax;
		this.mParticlesMaximum = pParticlesMaximum;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	public void addParticleInitializer(final IParticleInitializer pInitializer) {
		this.mInitializers.add(pInitializer);
	}

	public void addParticleModifier(final IParticleModifier pModifier) {
	}

	public int getParticleCount() {
		return this.mParticles.size();
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mParticlesDue += (this.mRateMin + (float)Math.random() * (this.mRateMax - this.mRateMin)) * pSecondsElapsed;
		for(; this.mParticlesDue >= 1 && this.mParticles.size() < this.mParticlesMaximum; this.mParticlesDue--) {
			final Particle particle = new Particle(this.mEmitter.getX(), this.mEmitter.getY());
			for(final IParticleInitializer initializer : this.mInitializers) {
				initializer.onInitializeParticle(particle);
			}
			this.mParticles.add(particle);
		}
	}
}
