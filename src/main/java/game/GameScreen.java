/*
 * Runs one gameplay screen: each frame it maps the pointer into world coordinates, handles the
 * pause key, updates buttons and, unless paused, pending sprite entries, then draws particles and
 * buttons with the shared batch. show prepares the touch vector, pause controller and a
 * fallback-sized camera, logs asset and memory figures, and records the startup time once. The
 * renderers, cache and camera come from the running CombustionGame, so the game's create must have
 * set its instance first.
 */
package game;

import app.assets.Assets;
import app.ui.button.Button;
import app.fx.Particle;
import app.fonts.FontHolder;
import app.ui.widget.LabeledWidget;
import app.ui.widget.Slider;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

public class GameScreen implements Screen {
	private Array<Assets> pendingSprites = new Array<Assets>();
	public   Array<Particle> sprites = new Array<Particle>();
	public   Array<Button> buttons = new Array<Button>();
	private LabeledWidget label;
	private static long lastLoadTime;
	/**
	 * Static and read when the class loads; resizeCamera replaces it, so every screen sees the
	 * newest camera.
	 */
	public static OrthographicCamera camera = CombustionGame.getInstance().camera;
	public SpriteBatch batch = CombustionGame.getInstance().batch;
	public SpriteBatch uiBatch = CombustionGame.getInstance().uiBatch;
	public ShapeRenderer shapeRenderer = CombustionGame.getInstance().shapeRenderer;
	public PauseController pauseController;
	public boolean paused = false;
	private AssetCache assets = CombustionGame.getInstance().assets;
	private FontHolder stage;
	public Slider activeSlider;
	public Vector3 touchPosition;
	public GameScreen() {}
	
	@Override
	public void show() {
		if(touchPosition == null) {
			touchPosition = new Vector3(0,0,0);
		}
		if(pauseController == null) {
			pauseController = new PauseController(this);
		}
		// Replaces the camera with an 800 by 480 one centred on its view, so world (0,0) is the
		// bottom-left corner.
		if(camera != null) {
			PauseController.resizeCamera(CombustionGame.fallbackWidth, CombustionGame.fallbackHeight, true);
		}
		if(camera != null) {
			camera.update();
		}
		CombustionGame.log("New Screen Loading (" + this.getClass().getName() + ")");
		CombustionGame.log("Total Textures Loaded: " + AssetCache.getTextureCount());
		CombustionGame.log("Total Sprites Loaded: " + AssetCache.getSpriteCount());
		CombustionGame.log("Free Memory: " + Runtime.getRuntime().freeMemory() + " bytes");
		// The startup time is only logged on the first show; anything over 300 ms is also reported
		// through logError.
		if(!CombustionGame.startTimeLogged) {
			lastLoadTime = System.currentTimeMillis();
			CombustionGame.log("Game Started in: " + (lastLoadTime - CombustionGame.startTime) + "ms");
			if(lastLoadTime - CombustionGame.startTime > 300) {
				CombustionGame.logError("Game Started in: " + (lastLoadTime - CombustionGame.startTime) + "ms That's a bit slow");
			}
			CombustionGame.startTimeLogged = true;
		}
		if(stage == null) {
			stage = new FontHolder(null);
		}
		// Each call of show adds another label to the holder's items.
		label = new LabeledWidget(stage, "123", 200.0f, 200.0f);
		stage.items.add(label);
	}
	private void updateSprites() {
		for(int i = 0; i < pendingSprites.size; i++) {
			Assets entry = pendingSprites.get(i);
			for(int i1 = 0; i1 < entry.items.size; i1++) {
				entry.items.get(i1);
			}
		}
	}
	@Override
	public void render(float delta) {
		// touchPosition is created in show, so render needs show to have run first; the camera
		// turns the pointer's screen position into world units.
		camera.unproject(touchPosition.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		// cooldown rises every frame and is reset only when a press is acted on, so holding P
		// toggles pause again every 11 frames, and the disabled message is logged at most that
		// often.
		pauseController.cooldown++;
		if(Gdx.input.isKeyPressed(Input.Keys.P)) {
			if(PauseController.enabled) {
				if(pauseController.cooldown > 10) {
					AssetCache.getSound("default_pause").play();
					// True means paused, which skips updateSprites below.
					if(pauseController.screen.paused) {
						pauseController.screen.paused = false;
						pauseController.cooldown = 0;
					} else {
						pauseController.screen.paused = true;
						pauseController.cooldown = 0;
					}
					CombustionGame.log("IS PAUSED: " + pauseController.screen.paused);
				}
			} else {
				if(pauseController.cooldown > 10) {
					CombustionGame.logError("Built in Pausing has been disabled for this Screen/Session");
					pauseController.cooldown = 0;
				}
			}
		}
		// Buttons update even while paused; only sprite updates stop.
		for(int i = 0; i < buttons.size; i++) {
			Button entry = buttons.get(i);
			entry.update();
		}
		if(!paused) {
			updateSprites();
		}
		batch.setProjectionMatrix(camera.combined);
		shapeRenderer.setProjectionMatrix(camera.combined);
		batch.begin();
		for(int i = 0; i < pendingSprites.size; i++) {
			batch.draw((Texture) null, 0, 0, 0, 0);
		}
		// Particles are drawn before buttons so buttons appear on top.
		for(int i = 0; i < sprites.size; i++) {
			Particle entry = sprites.get(i);
			entry.render(batch, this);
		}
		for(int i = 0; i < buttons.size; i++) {
			Button entry = buttons.get(i);
			entry.draw(batch);
		}
		
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		// The camera is resized to the window only while the game's initialized flag is false.
		if(!CombustionGame.initialized) {
			PauseController.resizeCamera(width, height, true);
		}
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

}
