/*
 * Runnable that SubmitScoreListener starts on its own thread. It builds a request URL from the
 * URL-encoded username, the score passed through GameData.mapDigits, and the game name. It then
 * opens and closes that URL. The outcome goes back to the listener's ScoreScreen: each failure
 * path sets failed and returns, and only success sets submitted.
 */
package uk.co.quasaren.minigames.pixelsmash.ui;

import game.CombustionGame;
import uk.co.quasaren.minigames.pixelsmash.data.GameData;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

final class ScoreSubmitTask implements Runnable
{
	private SubmitScoreListener listener;
	
	ScoreSubmitTask(SubmitScoreListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void run()
	{
		URL url;
		
		try
		{
			// UTF-8 encoding keeps spaces or '&' in the username from breaking the query string.
			url = new URL((new StringBuilder("http://scores.example/game_scripts/inputData.php?u="))
	        		.append(URLEncoder.encode(listener.screen.username, "UTF-8"))
	        		.append("&s=")
					.append(GameData.mapDigits(GameData.score))
					.append("&g=").append(CombustionGame.gameName).toString());
		}
		catch (MalformedURLException e)
		{
			listener.screen.failed = true;
			
			return;
		}
		catch (UnsupportedEncodingException e)
		{
			listener.screen.failed = true;
			
			return;
		}
		
		try
		{
			// Only opening the stream decides the outcome. The response is not read, only closed,
			// so any connection that opens counts as submitted.
			url.openStream().close();
		}
		catch (IOException e)
		{
			listener.screen.failed = true;
			
			return;
		}
		
		listener.screen.submitted = true;
	}
}
