/*
 * Spawns a burst of fading, bouncing particle sprites at one point and adds them to the screen's
 * sprite list. Each sprite gets a random size and one of the given colours.
 */
package uk.co.quasaren.minigames.pixelsmash.main;

import game.ParticleSpawner;
import game.GameScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

import uk.co.quasaren.minigames.pixelsmash.particles.ParticleSprite;

public final class ParticleEffects extends ParticleSpawner {
    public static void spawnParticleSprites(GameScreen gameScreen, int x, int y, int count, Color [] colors) {
        for (int i = 0; i < count; i++) {
            // Sprite sides run from 48 down to 32, since both bounds are inclusive. For example, a
            // draw of 10 gives a 38 by 38 sprite.
            int additionAmt = MathUtils.random(0, 16);

            // random(2) yields 0, 1 or 2, so colors needs at least three entries.
            Color color = colors[MathUtils.random(2)];

            ParticleSprite particleSprite = new ParticleSprite(texture, x, y, 48 - additionAmt, 48 - additionAmt);

            particleSprite.setFading(true);
            particleSprite.setTint(color);
            particleSprite.setBouncing(true);
            particleSprite.setLifetime(30f);

            gameScreen.sprites.add(particleSprite);
        }
    }
}
