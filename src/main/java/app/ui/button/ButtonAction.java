package app.ui.button;

import game.CombustionGame;

public class ButtonAction
{
	/**
	 * When the button is pressed this method is run.
	 */
	public void onClick()
	{
		// Subclasses override this. The base version only logs an error.
		CombustionGame.logError("This button has no proper action or the super is being called");
	}
}
