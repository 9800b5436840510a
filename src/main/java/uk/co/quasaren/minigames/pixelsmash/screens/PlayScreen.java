/*
 * Runs one round: targets spawn at the top and fall, taps on them score or cost lives, and a
 * ScoreOverlay takes over once lives run out. Each frame advances the camera shake, may spawn a
 * target, and runs or creates the overlay. It then draws the background, ground bar, targets,
 * overlay, the base screen's render, the HUD and score, and the hit tint. FallingTarget shares the
 * fallingTargets list and calls startShake and GameData directly, so targets take themselves out
 * of the list during the draw loop. While any overlay is set, spawning, tap particles and the
 * score text are held back.
 */
package uk.co.quasaren.minigames.pixelsmash.screens;

import game.GameScreen;
import game.Console;
import game.ParticleSpawner;
import game.PauseController;
import app.assets.Assets;
import app.fx.Particle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import uk.co.quasaren.minigames.pixelsmash.data.GameData;
import uk.co.quasaren.minigames.pixelsmash.targets.FallingTarget;
import uk.co.quasaren.minigames.pixelsmash.ui.FadeOverlay;
import uk.co.quasaren.minigames.pixelsmash.ui.IconRow;
import uk.co.quasaren.minigames.pixelsmash.ui.ScoreOverlay;
import uk.co.quasaren.minigames.pixelsmash.ui.Widget;

public final class PlayScreen extends GameScreen {
	
	private boolean shaking = false;
	private int shakeFrame;
	private int shakeLength;
	private IconRow hud;
	
	public Array<FallingTarget> fallingTargets = new Array<FallingTarget>();
	public Widget overlay;
	
	@Override
	public final void show() {
		super.show();
		GameData.resetState();
		PauseController.resizeCamera(480, 800, true);
		hud = new IconRow(240, 78);
		overlay = new FadeOverlay(this);
	}
	
	@Override
	public final void render(float delta) {
		
		// Frames 1 to 20 of a shake jitter the camera up to 8 units each way around (240, 400);
		// frame 21 recentres it and clears the shake. A hit during a shake leaves shakeFrame
		// counting on, so the shake doesn't get longer.
		if(shaking){
			Vector3 center = new Vector3(240,400,0);
			shakeFrame++;
			if(shakeFrame <= shakeLength){
				float shakeIntensity = 8;
				float localX = center.x + MathUtils.random(-shakeIntensity, shakeIntensity);
				float localY = center.y + MathUtils.random(-shakeIntensity, shakeIntensity);
				camera.position.set(localX, localY, 0);
				camera.update();
			}else{
				camera.position.set(center);
				camera.update();
				shaking = false;
				shakeFrame = 0;
			}
		}
		
		// && binds before ||, so a target spawns when no overlay is up and either a 1 in 101 roll
		// hits with fewer than five falling, or none are falling. MathUtils.random(int) includes
		// its bound, so random(100) spans 0 to 100.
		if(overlay == null && (MathUtils.random(100) == 25 && fallingTargets.size < 5 || fallingTargets.size <= 0)){ // falling target spawn
			// random(2) gives 0, 1 or 2, so one spawn in three picks any of the six listed types
			// and the rest are pixelSolid; pixelSolid thus comes up about 13 times in 18. x falls
			// in 16 to 436.
			if(MathUtils.random(2) == 1){
				this.fallingTargets.add(new FallingTarget(this, GameData.spriteTypes[MathUtils.random(GameData.spriteTypes.length-1)], 16+MathUtils.random(420), 800));
			}else{
				this.fallingTargets.add(new FallingTarget(this, GameData.pixelSolidType, 16+MathUtils.random(420), 800));
			}
		}
		
		if(overlay != null){
			overlay.act();
		}else{
			// Without an overlay, the music follows GameData.musicVolume every frame.
			Console.music.setVolume(GameData.musicVolume);
			
			// Once lives reach zero or below, the ScoreOverlay is set, and from then on spawning
			// stops because overlay is no longer null.
			if(GameData.lives <= 0){
				overlay = new ScoreOverlay(this);
			}
		}
		
		uiBatch.begin();
		uiBatch.draw(Assets.background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		uiBatch.end();
		
		if(Gdx.input.isTouched() && overlay == null){
			// The 22-unit offset puts the 48-unit square roughly centred on the touch.
			Particle touchParticle = new Particle(ParticleSpawner.texture, (int)touchPosition.x-22, (int)touchPosition.y-22, 48f, 48f);
			touchParticle.setFading(true);
			touchParticle.setTint(Color.WHITE);
			touchParticle.setShrinking(true);
			touchParticle.setSpeed(8f);
			this.sprites.add(touchParticle);
		}
		
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		
		// The ground bar runs from y 160 to 176; FallingTarget counts a target as landed once its
		// posY is 168 or below.
		shapeRenderer.rect(0, 160, 480, 16);
		
		shapeRenderer.end();
		
		batch.begin();
		
		for(int i = 0; i < this.fallingTargets.size; i++){
			FallingTarget t = fallingTargets.get(i);
			// update moves and draws the target, and it may take the target out of this list when
			// it lands.
			t.update(batch);
			if(Gdx.input.isTouched()){
				// The hit box uses the unrotated position and size, so the spin drawn by update
				// doesn't change it.
				Rectangle r = new Rectangle(t.posX, t.posY, t.width, t.height);
				if(r.contains(touchPosition.x, touchPosition.y)){
					// Tapping a non-solid target costs a life and shakes the screen. Tapping a
					// solid one adds 5 for a 5-point type, otherwise 10, with a matching floating
					// label.
					if(!t.type.isSolid()){
						this.startShake(20);
						GameData.lives--;
					}else{
						Console.playSound(Console.alertSound);
						if(t.type.getPoints() == 5){
							ParticleSpawner.spawnSprite(this, Assets.plus5, (int)t.posX, (int)t.posY, Color.WHITE, 40);
							GameData.score += 5;
						}else{
							ParticleSpawner.spawnSprite(this, Assets.plus10, (int)t.posX, (int)t.posY, Color.WHITE, 40);
							GameData.score += 10;
						}
					}
					// false picks the tap burst in remove, which also takes the target out of
					// fallingTargets.
					t.remove(false);
				}
			}
		}
		
		if(overlay != null){
			overlay.draw(batch);
		}
			
		batch.end();
		super.render(delta);
		
		batch.begin();
		hud.draw(batch);
		// The score text is centred on x 240 by subtracting half its measured width.
		if(overlay == null) Assets.font.draw(batch, "Score: "+GameData.score, 240-Assets.font.getBounds("Score: "+GameData.score).width/2, 64f);
		batch.end();		
		
		if(shaking){
			uiBatch.begin();
			Gdx.gl.glEnable ( GL20.GL_BLEND );
			Gdx.gl.glBlendFunc ( GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA );
			// For every frame of the shake, the hit texture covers the screen at 40% opacity;
			// afterwards the batch colour is set back to opaque white.
			uiBatch.setColor(new Color(1f,1f,1f,0.4f));
			uiBatch.draw(Assets.hitOverlay, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			uiBatch.setColor(new Color(1f,1f,1f,1f));
			uiBatch.end();
		}
		
	}

	/**
	 * Plays the hit sound and starts or continues a 20-frame shake, whose frames render counts.
	 */
	public final void startShake(int i) {
		Console.playSound(Console.sound);
		if(!shaking){
			shaking = true;
		}
		this.shakeLength = 20;
	}


}
