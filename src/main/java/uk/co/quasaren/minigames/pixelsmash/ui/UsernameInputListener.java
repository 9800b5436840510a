/*
 * Receives the username prompt's result. An empty entry becomes "Player", and anything longer than
 * 12 characters is cut to its first 12, so "abcdefghijklmno" becomes "abcdefghijkl". Screens other
 * than ScoreScreen are ignored. Cancelling shows a fresh menu.
 */
package uk.co.quasaren.minigames.pixelsmash.ui;

import com.badlogic.gdx.Input.TextInputListener;

import game.GameScreen;
import uk.co.quasaren.minigames.pixelsmash.main.PixelSmashGame;
import uk.co.quasaren.minigames.pixelsmash.screens.MenuScreen;
import uk.co.quasaren.minigames.pixelsmash.screens.ScoreScreen;

public final class UsernameInputListener implements TextInputListener
{
	private GameScreen screen;
	
	public UsernameInputListener(GameScreen screen)
	{
		this.screen = screen;
	}

	public final void input(final String text)
	{
		if(this.screen instanceof ScoreScreen)
		{
			((ScoreScreen) this.screen).username = (text.length() > 0) ? (text.length() > 12) ? text.substring(0, 12) : text : "Player";
		}
	}

	public final void canceled()
	{
		PixelSmashGame.getInstance().setScreen(new MenuScreen());
	}
}
