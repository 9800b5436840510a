/*
 * Starts the game on the framework base class. It sets a 480 by 800 size, loads assets and wires
 * the console's music and sounds from the asset cache. It then opens the splash screen and
 * restores saved volumes.
 */
package uk.co.quasaren.minigames.pixelsmash.main;

import app.assets.Assets;
import game.Console;
import game.AssetCache;
import game.CombustionGame;
import game.SaveManager;

import uk.co.quasaren.minigames.pixelsmash.data.GameData;
import uk.co.quasaren.minigames.pixelsmash.screens.SplashScreen;

public final class PixelSmashGame extends CombustionGame {
    @Override
    public final void create() {
        // Assigned before super.create() so the name is already set when the base setup runs.
        gameName = "PIXEL_SMASH";
        super.create();

        width = 480;
        height = 800;

        Assets.loadAssets();

        // These cache lookups come after loadAssets.
        Console.music = AssetCache.getMusic("inGameMus");
        Console.sound = AssetCache.getSound("explosion");
        Console.alertSound = AssetCache.getSound("test");

        initialized = true;

        setScreen(new SplashScreen());
        consoleVisible = false;

        // The current GameData value serves as the fallback when no saved value exists.
        GameData.musicVolume = SaveManager.loadFloat("musVol", GameData.musicVolume);
        GameData.sfxVolume = SaveManager.loadFloat("sndVol", GameData.sfxVolume);
    }

    @Override
    public final void render() {
        super.render();
    }
}
