/*
 * Adds fading, bouncing particles to a screen's sprite list, either as a burst of tinted drifting
 * ones sharing one texture or as a single sprite at a texture's own size.
 */
package game;

import app.fx.DriftingParticle;
import app.fx.Particle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;

public class ParticleSpawner {
	public static Texture texture;
	
	public static void spawnParticles(GameScreen currentScreen, int x, int y, int amount, Color[] colours) {
		for(int i = 0; i < amount; i++) {
			// Sizes run from 32 to 48 pixels square; a roll of 16 gives 48 - 16 = 32. The tint
			// index is 0 to 2, so colours needs at least three entries, and texture must be set,
			// as create does.
			int size_int = MathUtils.random(0, 16);
			Color tintColour = colours[MathUtils.random(2)];
			Particle particle = new DriftingParticle(texture, x, y, (48 - size_int), (48 - size_int));
			particle.setFading(true);
			particle.setTint(tintColour);
			particle.setBouncing(true);
			particle.setLifetime(30.0f);
			currentScreen.sprites.add(particle);
		}
	}
	public static void spawnSprite(GameScreen currentScreen, Texture tex, int x, int y, Color colour, int arc) {
		Particle particle = new Particle(tex, x, y, tex.getWidth(), tex.getHeight());
		particle.setFading(true);
		particle.setTint(colour);
		particle.setBouncing(true);
		particle.setLifetime(40.0f);
		currentScreen.sprites.add(particle);
	}
	
}
