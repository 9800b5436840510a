/*
 * Submit button action. It clears the screen's buttons so submit cannot be pressed twice and sets
 * submitting to show the waiting view. It then starts ScoreSubmitTask on a new thread, which
 * reaches the screen through this package-private field.
 */
package uk.co.quasaren.minigames.pixelsmash.ui;

import app.ui.button.ButtonAction;
import uk.co.quasaren.minigames.pixelsmash.screens.ScoreScreen;

public final class SubmitScoreListener extends ButtonAction
{
	ScoreScreen screen;
	
	public SubmitScoreListener(ScoreScreen scoreScreen)
	{
		this.screen = scoreScreen;
	}

	@Override
	public final void onClick()
	{
		screen.buttons.clear();
		screen.submitting = true;
		
		new Thread(new ScoreSubmitTask(this)).start();
	}
}
