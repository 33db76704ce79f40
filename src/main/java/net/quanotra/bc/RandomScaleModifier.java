/*
 * Despite its name, a particle initializer: it gives each particle a uniform random scale from min
 * up to just under max, with delta computed once; (0.5, 1.5) gives 0.5 to 1.49.
 */
package net.quanotra.bc;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;

public class RandomScaleModifier implements IParticleInitializer {

	
	private float min;
	private float max;
	private float delta;
	
	 public RandomScaleModifier(float pMin, float pMax) {
		min = pMin;
		max = pMax;
		delta = max - min;
	}
	@Override
	public void onInitializeParticle(Particle pParticle) {
		pParticle.setScale((float)(Math.random()*delta + min));
	}

}
