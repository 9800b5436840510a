/*
 * Shows the main menu. On show it sizes the camera to 480x800 and builds three horizontally
 * centred buttons, each switching to a new screen, and adds them to the inherited button list. It
 * then starts the background music looping at the stored volume. Each frame, render draws the
 * background, the two logos and the sub text, then hands over to the superclass render.
 */
package uk.co.quasaren.minigames.pixelsmash.screens;

import app.assets.Assets;
import app.ui.button.Button;
import app.ui.button.SwitchScreenAction;
import game.Console;
import game.GameScreen;
import game.PauseController;
import uk.co.quasaren.minigames.pixelsmash.data.GameData;

public final class MenuScreen extends GameScreen 
{
	/**
	 * Initially show this Screen to the Game.
	 */
	@Override
	public final void show() 
	{
		super.show();
		
		PauseController.resizeCamera(480, 800, true);
		
		// Centring uses half the 480 camera width. For example, a 200-pixel-wide image gets x =
		// 240 - 100 = 140.
		Button btnPlay = new Button((240 - Assets.btnPlay.getWidth() / 2), 365, Assets.btnPlay, camera);
		Button btnOptions = new Button((240 - Assets.btnOptions.getWidth() / 2), 244, Assets.btnOptions,
                camera);
		Button btnLeaderboards = new Button((240 - Assets.btnLeaderboards.getWidth() / 2), 122,
                Assets.btnLeaderboards, camera);

		// Each target screen is created now, when the menu is shown, not when the button is
		// clicked.
		btnPlay.setAction(new SwitchScreenAction(new PlayScreen()));
		btnLeaderboards.setAction(new SwitchScreenAction(new HighscoresScreen()));
		btnOptions.setAction(new SwitchScreenAction(new OptionsScreen()));
		
		buttons.add(btnPlay);
		buttons.add(btnOptions);
		buttons.add(btnLeaderboards);
		
		// Start the looping background music
		Console.music.setLooping(true);
		Console.music.play();
		Console.music.setVolume(GameData.musicVolume);
	}

	/**
	 * Render the current state of this screen.
	 * @param delta time since the last frame
	 */
	@Override
	public final void render(final float delta) 
	{
		batch.begin();

		batch.draw(Assets.background, 0, 0, 480, 800);
		
		batch.draw(Assets.gameLogo, 240 - (Assets.gameLogo.getWidth() / 2), 500);
		batch.draw(Assets.studioLogo, 240 - Assets.studioLogo.getWidth() / 2, 680);
		
		batch.draw(Assets.splashSubText, 240 - Assets.splashSubText.getWidth() / 2, 8);
		
		batch.end();
		
		// super.render runs only after batch.end, so whatever the base class draws comes after the
		// menu art.
		super.render(delta);
	}
}
