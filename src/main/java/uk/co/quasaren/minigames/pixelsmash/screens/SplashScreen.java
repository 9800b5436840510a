/*
 * Fades the studio logo and a subtitle in over the game background, then moves to MenuScreen.
 * fadeTime grows by 0.02 each frame and serves as the logo alpha, so the fade is complete after 50
 * frames. The switch comes once fadeTime passes 4, about 200 frames in. The logo texture is freed
 * when the screen is disposed.
 */
package uk.co.quasaren.minigames.pixelsmash.screens;

import game.GameScreen;
import game.PauseController;
import app.assets.Assets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import uk.co.quasaren.minigames.pixelsmash.main.PixelSmashGame;

public final class SplashScreen extends GameScreen {
	
	private float fadeTime;
	
	@Override
	public final void show() {
		super.show();
		PauseController.resizeCamera(480, 800, true);
	}
	
	@Override
	public final void render(float delta) {
		fadeTime+= 0.02F;
		super.render(delta);
		
		batch.begin();
		batch.draw(Assets.background, 0, 0, 480, 800);
		batch.end();

		batch.begin();
		Gdx.gl.glEnable ( GL20.GL_BLEND );
		Gdx.gl.glBlendFunc ( GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA );
		// Color clamps alpha to 1, so after the fade the logo stays fully opaque; the colour is
		// reset to white after the two draws so later batch use isn't tinted.
		batch.setColor(new Color(1f,1f,1f,fadeTime));
			// The logo is centred horizontally and sits 32 units above the screen centre.
			batch.draw(Assets.studioLogoV2, 240-(Assets.studioLogoV2.getWidth()/2), 400-(Assets.studioLogoV2.getHeight()/2)+32);
			batch.draw(Assets.splashSubText, 240-(Assets.splashSubText.getWidth()/2), 8);
		batch.setColor(new Color(1f,1f,1f,1f));

		batch.end();
		
		if(fadeTime > 4f){
			// fadeTime ignores delta, so the splash lasts longer at lower frame rates.
			PixelSmashGame.getInstance().setScreen(new MenuScreen());
		}
	}

	@Override
	public final void dispose() {
		super.dispose();
		// After this, Assets.studioLogoV2 is a disposed texture and must not be drawn again.
		Assets.studioLogoV2.dispose();
	}

}
