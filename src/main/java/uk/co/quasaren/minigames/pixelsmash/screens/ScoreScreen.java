/*
 * Collects a username and submits the score. show opens a text prompt that fills username, and
 * adds a submit button whose action starts a background submission. render picks a view from the
 * public flags. It shows the entry form while not submitting, and a waiting message with animated
 * dots while submission is pending. Once submitted it shows the result, and on failure it shows an
 * error. Both end states count rendered frames and then switch to a new highscores screen.
 */
package uk.co.quasaren.minigames.pixelsmash.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.assets.Assets;
import app.ui.button.Button;
import game.GameScreen;
import game.PauseController;
import uk.co.quasaren.minigames.pixelsmash.data.GameData;
import uk.co.quasaren.minigames.pixelsmash.ui.DotIndicator;
import uk.co.quasaren.minigames.pixelsmash.ui.SubmitScoreListener;
import uk.co.quasaren.minigames.pixelsmash.ui.UsernameInputListener;
import uk.co.quasaren.minigames.pixelsmash.main.PixelSmashGame;

public final class ScoreScreen extends GameScreen
{
	private DotIndicator indicator;
	
	public String username = "";
	
	/**
	 * submitted and failed are set by ScoreSubmitTask on its own thread and read here each frame.
	 */
	public boolean submitting;
	public boolean submitted;
	public boolean failed;
	/**
	 * Counts frames only in the end states, so the delay before leaving depends on the frame rate.
	 */
	private int frameCount;
	
	/**
	 * The date is fixed when this screen object is constructed, in month/day/year form.
	 */
	private String dateText = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
	
	@Override
	public final void show()
	{
		super.show();
		
		PauseController.resizeCamera(480, 800, true);
		
		indicator = new DotIndicator(240, 300);
		
		Button btn = new Button((240 - Assets.btnSubmit.getWidth() / 2), 22, Assets.btnSubmit, camera);
		btn.setAction(new SubmitScoreListener(this));
		buttons.add(btn);
		
		final UsernameInputListener listener = new UsernameInputListener(this);

		// The prompt does not block, so username stays empty until the listener's input runs.
		// Cancelling goes back to the menu.
		Gdx.input.getTextInput(listener, "Enter your username", "", "");
	}

	@Override
	public final void render(final float delta)
	{
		batch.begin();

		// failed is tested first, so an error replaces every other view, even while submitting is
		// still true.
		if(!failed)
		{
			if(!submitting)
			{
				batch.draw(Assets.submitScoresBg, 0, 0, 480, 800);
		
				Assets.font.setScale(1);
				Assets.font.setColor(Color.BLACK);
				
				Assets.font.draw(batch, username.toUpperCase(), 48, 554);
				Assets.font.draw(batch, GameData.score + "", 48, 398);
				Assets.font.draw(batch, dateText, 48, 238);
				
				Assets.font.setColor(Color.WHITE);
			}
			else
			{
				batch.draw(Assets.guiBg, 0, 0, 480, 800);
				
				if(!submitted)
				{
					// Draw "Submitting Score" on the screen
					Assets.font.draw(
							batch, 
					        "Submitting Score", 
					        240 - (Assets.font.getBounds("Submitting Score").width / 2),
							440);
					
					// Draw dot indicator
					indicator.draw(batch);
				}
				else
				{
					Assets.font.draw(
							batch, 
							failed ? "Connection Failed" : "Score Submitted", 
					        240 - (Assets.font.getBounds(failed ? "Connection Failed" : "Score Submitted").width / 2),
							440);
					
					// Return to the highscores screen after a delay
					frameCount++;
					// After 140 frames (about 2.3 seconds at 60 fps) it moves on to the highscores
					// screen.
					if(frameCount > 140) PixelSmashGame.getInstance().setScreen(new HighscoresScreen());
				}
			}
		}
		else
		{
			batch.draw(Assets.guiBg, 0, 0, 480, 800);
			// Draw error message
			Assets.font.draw(
					batch, 
					failed ? "Connection Failed" : "Score Submitted", 
			        240 - (Assets.font.getBounds(failed ? "Connection Failed" : "Score Submitted").width / 2),
					440);
			
			frameCount++;
			// The error view leaves sooner, after 100 frames.
			if(frameCount > 100) PixelSmashGame.getInstance().setScreen(new HighscoresScreen());
		}
		
		batch.end();
		
		super.render(delta);
	}
}
