/*
 * Gives each new particle a velocity of about one fixed speed in a random direction, so a burst
 * spreads as a ring. A static counter shared by every instance flips the x sign on alternate
 * particles, and the y sign is random.
 */
package net.quanotra.bc;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.initializer.BaseSingleValueInitializer;

public class CircleVelocityInitializer extends BaseSingleValueInitializer {

	private int mode;

	public CircleVelocityInitializer(int pVelocity,int pMode) {
		super(pVelocity, pVelocity);
		mode = pMode;
	}
	static int particleCount = 0;
	@Override
	protected void onInitializeParticle(Particle pParticle, float pValue) {
		if(mode == 0)
		{
			// Mode 0 draws a new speed for each particle, from 1 up to just under pValue+1, so one
			// burst fills a disc rather than a thin ring.
			pValue = (float)(Math.random() * pValue + 1);
		}
		particleCount++;
		
		int xv,yv;
		xv = (int)(Math.random() * pValue)+1;
		// yv completes the circle: with speed 200 and xv 120, yv is sqrt(40000-14400)=160.
		yv = (int)Math.sqrt(pValue*pValue-xv*xv);
		if(particleCount % 2 == 0){
			xv = -xv;
		}
		// The y sign is a coin toss for each particle.
		if(Math.random() < 0.5)
		{
			yv = -yv;
		}
		
		
		pParticle.getPhysicsHandler().setVelocity(xv,yv);
	}
}
