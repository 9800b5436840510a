/*
 * Desktop entry point that opens a fixed-size LWJGL window titled Pixel Smash, with an icon, and
 * runs the game in it.
 */
package uk.co.quasaren.minigames.pixelsmash.main.desktop;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import uk.co.quasaren.minigames.pixelsmash.main.PixelSmashGame;

public class DesktopLauncher
{
	public static void main(String[] arg)
	{
		LwjglApplicationConfiguration configuration = new LwjglApplicationConfiguration();
		
		// 412 by 686 is close to the 3:5 shape of the game's 480 by 800 size.
		configuration.width = 412;
		configuration.height = 686;
		configuration.resizable = false;
		configuration.title = "Pixel Smash";

		configuration.addIcon("img/icon.png", Files.FileType.Internal);

		new LwjglApplication(new PixelSmashGame(), configuration);
	}
}
