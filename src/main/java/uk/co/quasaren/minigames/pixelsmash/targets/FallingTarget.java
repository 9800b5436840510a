/*
 * Moves, spins and draws one target falling down the play screen, and settles how it ends. Each
 * frame PlayScreen calls update, which checks for landing first, then moves and draws the target.
 * A tap handled in PlayScreen and a landing both end in remove, which spawns a particle burst and
 * drops the target from the screen's list. A solid target that lands costs a life and shakes the
 * screen, while a non-solid one lands for 5 points.
 */
package uk.co.quasaren.minigames.pixelsmash.targets;

import game.GameScreen;
import game.ParticleSpawner;
import app.assets.Assets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import uk.co.quasaren.minigames.pixelsmash.data.GameData;
import uk.co.quasaren.minigames.pixelsmash.main.ParticleEffects;
import uk.co.quasaren.minigames.pixelsmash.screens.PlayScreen;

/**
 * One falling target. It removes itself from the PlayScreen list, so screen must be a PlayScreen.
 */
public final class FallingTarget {
	
	public SpriteType type;
	public float posX;
	public float posY;
	public float width;
	public float height;
	private float drift;
	private float angle;
	private int direction;
	private GameScreen screen;
	
	public FallingTarget(GameScreen screen, SpriteType type, float posX, float posY){
		this.posX = posX;
		this.posY = 800f;
		this.type = type;
		// Size is the type's size times a random 0.75 to 1.4; a dropper (64 by 73) at 1.4 becomes
		// 89.6 by 102.2.
		final float scale = MathUtils.random(0.75f, 1.4f);
		// drift makes the fall between 6 and 10 units a frame.
		this.drift = MathUtils.random(-2f, 2f);
		this.width = type.getWidth()*scale;
		this.height = type.getHeight()*scale;
		this.screen = screen;
		this.angle = MathUtils.random(0, 360);
		// direction sets which way the target spins for its whole fall.
		this.direction = MathUtils.randomBoolean() ? 1: -1;
	}
	
	public final void update(SpriteBatch batch){
		this.angle += 2f;
		if(this.angle >= 360){
			this.angle = 0;
		}
		
		// Landing is checked before the move, at posY 168 or below.
		if(posY <= 160+8){
			if(this.type.isSolid() == true){
				GameData.lives--;
				((PlayScreen)screen).startShake(20);
			}else{
				ParticleSpawner.spawnSprite(this.screen, Assets.plus5, (int)posX, (int)posY+32, Color.WHITE, 40);
				GameData.score += 5;
			}
			this.remove(true);
		}
		
		posY -= 8f+(drift);
		batch.draw(type.region, posX, posY, width/2f, height/2f, width, height, 1f,1f, angle*direction);
	}
	
	/**
	 * landed is true for the landing burst from update and false for the tap burst from PlayScreen.
	 */
	public final void remove(boolean landed){
		if(landed){
			// Both bursts spawn 5 to 10 pieces, inclusive, in the same three colours; only the
			// spawn method differs.
			ParticleEffects.spawnParticleSprites(screen, (int)posX, (int)posY, MathUtils.random(5, 10), new Color[]{Color.WHITE, Color.LIGHT_GRAY, new Color(0.5f,0.5f,0.9f, 1f) });
		}else{
			ParticleEffects.spawnParticles(screen, (int)posX, (int)posY, MathUtils.random(5, 10), new Color[]{Color.WHITE, Color.LIGHT_GRAY, new Color(0.5f,0.5f,0.9f, 1f) });
		}
		((PlayScreen)screen).fallingTargets.removeValue(this, false);
	}

}
