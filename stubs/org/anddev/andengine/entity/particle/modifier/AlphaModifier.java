package org.anddev.andengine.entity.particle.modifier;

/** Stand-in for AndEngine's alpha modifier: only the constructor that the wallpaper calls. */
public class AlphaModifier implements IParticleModifier {

	public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
	}
}
