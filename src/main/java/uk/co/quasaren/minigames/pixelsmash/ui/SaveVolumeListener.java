/*
 * On click, writes the current music and sound volumes through SaveManager under "musVol" and
 * "sndVol", then shows a fresh menu.
 */
package uk.co.quasaren.minigames.pixelsmash.ui;

import app.ui.button.ButtonAction;
import game.SaveManager;
import uk.co.quasaren.minigames.pixelsmash.data.GameData;
import uk.co.quasaren.minigames.pixelsmash.main.PixelSmashGame;
import uk.co.quasaren.minigames.pixelsmash.screens.MenuScreen;
import uk.co.quasaren.minigames.pixelsmash.screens.OptionsScreen;

public final class SaveVolumeListener extends ButtonAction
{
	public SaveVolumeListener(OptionsScreen optionsScreen)
	{
	}

	@Override
	public final void onClick()
	{
		SaveManager.saveFloat("musVol", GameData.musicVolume, false);
		SaveManager.saveFloat("sndVol", GameData.sfxVolume, false);
		
		// The new menu's show applies the stored music volume again.
		PixelSmashGame.getInstance().setScreen(new MenuScreen());
	}
}
