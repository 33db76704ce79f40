package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

/** Stand-in for AndEngine's particle initializer: called once for each new particle. */
public interface IParticleInitializer {

	void onInitializeParticle(Particle pParticle);
}
