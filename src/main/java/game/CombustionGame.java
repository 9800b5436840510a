/*
 * Sets up the shared rendering objects, logging and console at startup, then shows a GameScreen
 * and draws a debug console overlay above it each frame. Other classes reach the batches, camera
 * and cache through the static instance, and the start time recorded here is reported later by the
 * screen. The grave key toggles the overlay, which shows loaded asset counts and reacts to delete
 * and enter against the console's shared input text.
 */
package game;

import app.input.TextInputProcessor;
import app.ui.button.ButtonAction;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class CombustionGame extends Game {
	public CombustionGame() {}
	public static boolean initialized = true;
	public static String version = "Alpha 0.7 WIP";
	private static int buildNumber = 44;
	public static long startTime;
	public static boolean startTimeLogged = false;
	public static int height = 720;
	public static int width = 1280;
	public static int fallbackWidth  = 800;
	public static int fallbackHeight = 480;
	private static  String osName;
	public SpriteBatch batch;
	public SpriteBatch uiBatch;
	private SaveManager saveManager;
	private String jvmArch;
	public AssetCache assets;
	private static CombustionGame instance;
	public ButtonAction buttonScripts;
	public OrthographicCamera camera;
	private static String platformType;
	public static String gameName = "No Name Given";
	public ShapeRenderer shapeRenderer;
	private Console console;
	
	@Override
	public void create () {
		// Runs first so spawned particles already have a texture; AssetCache loads img/bullet.png.
		ParticleSpawner.texture = AssetCache.getTexture("bullet");
		Gdx.input.setInputProcessor(new TextInputProcessor());
		// Taken before the rest of setup so the startup time logged by the screen's first show
		// covers all of it.
		startTime = System.currentTimeMillis();
		
		platformType = Gdx.app.getType().name();
		osName  = System.getProperty("os.name");
		jvmArch = System.getProperty("sun.arch.data.model");
		log("Combustion Framework " + version + " - Build: " + buildNumber);
		log("Running on a " + platformType);
		log("OS Version: " + osName + " JRE Arch: " + jvmArch);
		log("Game: " + gameName);
		saveManager = new SaveManager();
		SaveManager.initSaveDir();
		assets = new AssetCache();
		width  = Gdx.graphics.getDesktopDisplayMode().width;
		height = Gdx.graphics.getDesktopDisplayMode().height;
		camera = new OrthographicCamera();
		console = new Console();
		batch = new SpriteBatch();
		uiBatch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();
		buttonScripts = new ButtonAction();
		log("Loaded Button Scripts");
		// Must be set before the screen is built, because GameScreen's field initializers read the
		// batches, camera and cache through getInstance.
		instance = this;
		initialized = true;
		this.setScreen(new GameScreen());
	}
	
	@Override
	public void setScreen(Screen screen) {
		super.setScreen(screen);
	}
	
	@Override
	public void dispose() {
		super.dispose();
		batch.dispose();
		uiBatch.dispose();
		shapeRenderer.dispose();
		console.font.dispose();
	}
	
	@Override
	public void render () {

		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		super.render();
		batch.begin();
			// frameCounter is reset to 0 on every frame the grave key is held, and the overlay
			// toggles only when it exceeds 10, so holding the key toggles once. Starting at 10,
			// the first press sees 11 and toggles; a new toggle needs more than 10 frames after
			// the key was last held.
			frameCounter++;
			if(Gdx.input.isKeyPressed(Input.Keys.GRAVE)) {
				if(frameCounter > 10) {
					if(consoleVisible) {
						consoleVisible = false;
					} else {
						consoleVisible = true;
					}
				}
				frameCounter = 0;
			}
			if(consoleVisible) {
				console.frameCounter++;
				BitmapFont font = console.font;
				font.setColor(Color.WHITE);
				// The font is shared and its scale stays changed after drawing, so the title scale
				// is set again every frame.
				font.setScale(0.6f, 0.6f);
				// Each line is placed a fixed distance below the top edge.
				font.drawMultiLine(batch, "Combustion " + version, 20, CombustionGame.height - 10);
				font.setScale(0.3f, 0.3f);
				font.drawMultiLine(batch, "Loaded assets: ", 20, CombustionGame.height - 35);
				font.drawMultiLine(batch, "Textures:  " + AssetCache.getTextureCount(), 20, CombustionGame.height - 52);
				font.drawMultiLine(batch, "Sprites:  " + AssetCache.getSpriteCount(), 160, CombustionGame.height - 52);
				// Delete wipes the shared input text and enter prints it, closing the application
				// when it reads exit; both act on every frame the key is held.
				if(Gdx.input.isKeyPressed(Input.Keys.DEL)) {
					Console.inputText = "";
				}
				if(Gdx.input.isKeyPressed(Input.Keys.ENTER)) {
					System.out.println(Console.inputText);
					if(Console.inputText.equals("exit")) {
						Gdx.app.exit();
						System.out.println("moo");

					}
					System.out.println();
				}
			}
		batch.end();
	}
	
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}
	public static void log(String data) {
		System.out.println("[COMBUSTION]: " + data);
	}
	
	/**
	 * Prints only when the platform type is Desktop; platformType is set in create, so this must
	 * not run before create.
	 */
	public static void logError(String data) {
		if(platformType.equals("Desktop")) {
			System.out.println("[COMBUSTION-ERROR]: " + data);
		}
	}
	
	@Override
	public void pause() {
		super.pause();
	}
	@Override
	public void resume() {
		super.resume();
	}
	private int frameCounter = 10;
	public static boolean consoleVisible = true;

	public static CombustionGame getInstance() {
		return instance;
	}
}
