package app.ui.button;

import game.CombustionGame;
import game.GameScreen;

public final class SwitchScreenAction extends ButtonAction
{
	private GameScreen screen;
	
	/**
	 * When the action is called it will switch screens.
	 */
	public SwitchScreenAction(GameScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public final void onClick()
	{
		// Every click switches to the same screen instance given at construction.
		CombustionGame.getInstance().setScreen(screen);
	}
}
