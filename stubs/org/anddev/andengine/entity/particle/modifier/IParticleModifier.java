package org.anddev.andengine.entity.particle.modifier;

/** Stand-in for AndEngine's particle modifier: fading, scaling and expiry are not rebuilt here. */
public interface IParticleModifier {
}
