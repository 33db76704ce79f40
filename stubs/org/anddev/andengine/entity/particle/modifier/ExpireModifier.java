package org.anddev.andengine.entity.particle.modifier;

/** Stand-in for AndEngine's expire modifier: only the constructor that the wallpaper calls. */
public class ExpireModifier implements IParticleModifier {

	public ExpireModifier(final float pLifeTime) {
	}
}
