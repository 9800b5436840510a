/*
 * A DriftingParticle that is set to move downward as soon as it is built.
 */
package uk.co.quasaren.minigames.pixelsmash.particles;

import app.fx.DriftingParticle;
import com.badlogic.gdx.graphics.Texture;

public final class ParticleSprite extends DriftingParticle {

	public ParticleSprite(Texture texture, float x, float y, float w, float h) {
		super(texture, x, y, w, h);
		this.setMovingDown(true);
	}

}
