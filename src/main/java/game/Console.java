/*
 * Holds the debug console's font and the shared input text that the game's render loop reads and
 * clears, and plays sound effects at the effects volume.
 */
package game;

import app.input.InputHolder;

import uk.co.quasaren.minigames.pixelsmash.data.GameData;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Console {
	public BitmapFont font;
	public static String inputText;
	private InputHolder inputHandler;
	int frameCounter = 10;
	public static Music music;
	public static Sound sound;
	public static Sound alertSound;

	public Console() {
		inputHandler = new InputHolder(this);
		// inputText is static, so each new Console resets the text seen by every reader to this
		// placeholder.
		inputText = "Combustion console hit backspace and start typing";
		font = new BitmapFont(Gdx.files.internal("font.fnt"));
		// Requesting these through AssetCache caches them so later requests reuse them.
		AssetCache.getTexture("logosmall_new");
		AssetCache.getTexture("gui_default");

	}
	public static void playSound(Sound this_sound) {
		// Sound effects play at the sound FX volume, apart from the music's.
		this_sound.play(GameData.sfxVolume);
	}
}
