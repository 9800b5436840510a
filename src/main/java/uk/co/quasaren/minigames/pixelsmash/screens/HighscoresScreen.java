/*
 * Shows the online highscore table over a background image, with a menu button back to MenuScreen.
 * show starts a HighscoreFetcher thread, and render polls the flags it sets. Until the fetch ends,
 * render draws a loading text with a dot spinner; after that it draws either the ranked rows or
 * the status message.
 */
package uk.co.quasaren.minigames.pixelsmash.screens;

import game.GameScreen;
import game.PauseController;
import app.assets.Assets;
import app.ui.button.Button;
import app.ui.button.SwitchScreenAction;
import com.badlogic.gdx.utils.Array;
import uk.co.quasaren.minigames.pixelsmash.data.HighscoreEntry;
import uk.co.quasaren.minigames.pixelsmash.ui.DotIndicator;

public final class HighscoresScreen extends GameScreen {
	
	private DotIndicator spinner;
	private Thread fetchThread;
	public Array<HighscoreEntry> entries = new Array<HighscoreEntry>();
	/**
	 * loaded and statusMessage are written by the fetch thread and read each frame by render, so
	 * both are volatile; entries are filled before loaded is set.
	 */
	volatile boolean loaded = false;
	volatile String statusMessage = "";
	
	@Override
	public final void show() {
		super.show();
		PauseController.resizeCamera(480, 800, true);
		spinner = new DotIndicator(240, 300);
		
		Button menuButton = new Button(240-(Assets.btnMenu.getWidth()/2), 22, Assets.btnMenu, this.camera);
		menuButton.setAction(new SwitchScreenAction(new MenuScreen()));
		this.buttons.add(menuButton);
		
		// Each call to show starts a new fetch thread, so rendering goes on while the download
		// runs.
		fetchThread = new Thread(new HighscoreFetcher(this));
		fetchThread.start();
	}
	
	@Override
	public final void render(float delta) {
		batch.begin();
		batch.draw(Assets.highScoresBg, 0, 0, 480, 800);
		if(loaded){
			// The rows draw at 0.8; the shared Assets.font goes back to 1 after them.
			Assets.font.setScale(0.8f);
			for(int i = 0; i < entries.size; i++){
				// Rows are numbered by list order from 1 and step 50 units down from y 642; the
				// third row (i = 2) sits at 542. Names are left-aligned at x 30, and scores are
				// right-aligned to x 450 by subtracting their width measured at the 0.8 scale.
				Assets.font.draw(batch, (i+1)+". "+entries.get(i).getUsername(), 30, 800-158-(i*50));
				Assets.font.draw(batch, entries.get(i).getScore(), 450-Assets.font.getBounds( entries.get(i).getScore()).width, 800-158-(i*50));
			}
			Assets.font.setScale(1);
		}else{
			// While no status is set, the loading text and spinner show; once the fetcher sets a
			// status, that text replaces them.
			String str = statusMessage.length() > 0 ? statusMessage:"Loading Highscores";
			Assets.font.draw(batch, str, 240-(Assets.font.getBounds(str).width/2), 440);
			if(statusMessage.length() <= 0){
				spinner.draw(batch);
			}
		}
		batch.end();
		// super.render runs after batch.end, so the base screen's drawing lands on top of the
		// table.
		super.render(delta);
	}

	@Override
	public final void dispose() {
		super.dispose();
		entries.clear();	
	}


}
