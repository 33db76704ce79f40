package org.anddev.andengine.entity.particle.modifier;

/** Stand-in for AndEngine's scale modifier: only the constructor that the wallpaper calls. */
public class ScaleModifier implements IParticleModifier {

	public ScaleModifier(final float pFromScale, final float pToScale, final float pFromTime, final float pToTime) {
	}
}
