/*
 * Links a screen to its pause key cooldown and rebuilds the shared camera for a given view size.
 */
package game;

import com.badlogic.gdx.graphics.OrthographicCamera;

public final class PauseController {
	GameScreen screen;
	public static boolean enabled = true;
	int cooldown = 0;
	public PauseController(GameScreen screen) {
		this.screen = screen;
	}
	public static void resizeCamera(int width, int height, boolean center) {
		GameScreen.camera = new OrthographicCamera(width, height);
		if(!CombustionGame.initialized) {
			CombustionGame.width  = width;
			CombustionGame.height = height;
		}
		// Centring puts world (0,0) at the bottom-left; 800 by 480 gives position (400, 240),
		// using integer halves.
		GameScreen.camera.position.set(width / 2, height / 2, 0);
		GameScreen.camera.update();
	}
}
