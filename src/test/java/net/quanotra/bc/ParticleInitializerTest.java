/*
 * Tests the wallpaper's particle initializers by running each one inside a particle system
 * together with a second initializer that collects the particles. With a rate of 100 per second
 * and one elapsed second, a single update emits exactly 100 particles at the origin, and each one
 * passes through the initializer under test first.
 */
package net.quanotra.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParticleInitializerTest {

	static List<Particle> emit(IParticleInitializer initializer) {
		final List<Particle> particles = new ArrayList<Particle>();
		ParticleSystem system = new ParticleSystem(new PointParticleEmitter(0, 0), 100, 100, 100, null);
		system.addParticleInitializer(initializer);
		// Added second, so each particle is collected after the tested initializer has set it.
		system.addParticleInitializer(particles::add);
		system.onUpdate(1);
		assertEquals(100, particles.size());
		return particles;
	}

	static double speed(Particle particle) {
		return Math.hypot(particle.getPhysicsHandler().getVelocityX(), particle.getPhysicsHandler().getVelocityY());
	}

	@Test
	public void circleVelocityHasTheSpeedInModeOneAndUpToItInModeZero() {
		int negative = 0;
		// In mode 1 every particle must have speed 200, within 2 for float rounding. Having some
		// particles but not all moving left shows that the directions vary.
		for (Particle particle : emit(new CircleVelocityInitializer(200, 1))) {
			assertEquals(200, speed(particle), 2);
			negative += particle.getPhysicsHandler().getVelocityX() < 0 ? 1 : 0;
		}
		assertTrue(negative > 0 && negative < 100);
		double slowest = 200;
		// In mode 0 each speed must stay at most 200 plus rounding, and at least one of the 100
		// must fall below 150, which shows the speeds are spread.
		for (Particle particle : emit(new CircleVelocityInitializer(200, 0))) {
			assertTrue(speed(particle) <= 202);
			slowest = Math.min(slowest, speed(particle));
		}
		assertTrue(slowest < 150);
	}

	@Test
	public void randomScaleStaysBetweenMinAndMax() {
		// Both bounds are inclusive.
		for (Particle particle : emit(new RandomScaleModifier(0.5f, 1.5f))) {
			assertTrue(particle.getScale() >= 0.5f && particle.getScale() <= 1.5f);
		}
	}
}
