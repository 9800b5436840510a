/*
 * Runs on the thread that HighscoresScreen.show starts, downloading this game's highscore XML and
 * filling the screen's entries list. On success it sets loaded only after every entry is added, so
 * render draws the list only once it is complete. On a failed download or a malformed reply it
 * sets statusMessage instead and leaves loaded false.
 */
package uk.co.quasaren.minigames.pixelsmash.screens;

import game.CombustionGame;
import uk.co.quasaren.minigames.pixelsmash.data.GameData;
import uk.co.quasaren.minigames.pixelsmash.data.HighscoreEntry;

final class HighscoreFetcher implements Runnable {
	
	private HighscoresScreen screen;
	
	HighscoreFetcher(HighscoresScreen screen){
		this.screen = screen;
	}

	@Override
	public final void run() {
		String xml;
		boolean hasErrors = false;
		// A null result or a body that doesn't start with <highscores> counts as a lost
		// connection.
		if((xml = GameData.downloadText("http://highscores.example/game_scripts/fetchHighscores.php?gID="+CombustionGame.gameName)) == null || !xml.startsWith("<highscores>")){
			screen.statusMessage = "Connection lost.";
			hasErrors = true;
		}
		
		if(hasErrors == false){
			try{
				int num = Integer.parseInt(GameData.extractTag(xml, "num"));
				
				// The closing > in each tag keeps score_id:1 from matching inside score_id:10. A
				// missing block ends the loop early and keeps the entries read so far.
				for(int i = 1; i <= num; i++){
					if(xml.indexOf("<score_id:"+i+">") < 0){
						break;
					}
					String score = GameData.extractTag(xml, "score_id:"+i);
					HighscoreEntry e = new HighscoreEntry(i, GameData.extractTag(score, "username"), GameData.extractTag(score, "score"));
					screen.entries.add(e);
				}
				
				screen.loaded = true;
			}catch(RuntimeException ex){
				screen.entries.clear();
				screen.statusMessage = "Connection lost.";
			}
		}	
	}

}
