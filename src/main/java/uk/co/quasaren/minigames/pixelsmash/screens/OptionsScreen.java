/*
 * Lets the player set music and sound-effect volume with two sliders, and leave through a menu
 * button whose action is a SaveVolumeListener given this screen. The sliders start from the
 * GameData volumes times 100. While a slider is dragged, its value divided by 100 goes back into
 * GameData each frame. Music volume is also pushed to Console.music at once, so it changes while
 * dragging; the effects volume is only stored.
 */
package uk.co.quasaren.minigames.pixelsmash.screens;

import game.GameScreen;
import game.Console;
import game.PauseController;
import app.assets.Assets;
import app.ui.button.Button;
import app.ui.widget.Slider;
import uk.co.quasaren.minigames.pixelsmash.data.GameData;
import uk.co.quasaren.minigames.pixelsmash.ui.SaveVolumeListener;

public final class OptionsScreen extends GameScreen {
	
	private Slider musicSlider;
	private Slider sfxSlider;
	
	@Override
	public final void show() {
		super.show();
		PauseController.resizeCamera(480, 800, true);
		Button b = new Button(240-(Assets.btnMenu.getWidth()/2), 22, Assets.btnMenu, camera);
		b.setAction(new SaveVolumeListener(this));
		this.buttons.add(b);
		
		musicSlider = new Slider(30, 330, camera);
		musicSlider.setHandleWidth(28F);
		musicSlider.setHeight(72F);
		// Example: a stored musicVolume of 0.5 puts the handle at 50.
		musicSlider.setValue(GameData.musicVolume*100f);
		sfxSlider = new Slider(30, 490, camera);
		sfxSlider.setHandleWidth(28F);
		sfxSlider.setHeight(72F);
		sfxSlider.setValue(GameData.sfxVolume*100f);
	}
	
	@Override
	public final void render(float delta) {
		
		this.batch.begin();
		this.batch.draw(Assets.optionsBg, 0, 0, 480, 800);

		// Each label sits above its slider: the effects label at y 600 over the slider at 490, and
		// the music label at 440 over the slider at 330.
		Assets.font.draw(batch, "Sound FX Volume:", 30, 800-200);
		Assets.font.draw(batch, "Music Volume:", 30, 800-360);
		
		// The batch is ended before the sliders draw through shapeRenderer, keeping the two
		// renderers' begin and end pairs apart.
		this.batch.end();
		
		sfxSlider.render(shapeRenderer);
		// update takes this screen, and the dragging flag it leaves is read just below in the same
		// frame.
		sfxSlider.update(this);
		musicSlider.render(shapeRenderer);
		musicSlider.update(this);
		
		if(musicSlider.dragging){
			GameData.musicVolume = musicSlider.getValue()/100F;
			Console.music.setVolume(GameData.musicVolume);
		}
		
		if(sfxSlider.dragging){
			GameData.sfxVolume = sfxSlider.getValue()/100F;
		}
		
		super.render(delta);
	}

}
