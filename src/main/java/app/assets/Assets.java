/*
 * Loads every texture and the bitmap font the game draws into public static fields, which stay
 * null until loadAssets has run, so it must be called before any screen draws them. Each texture
 * is fetched by its extensionless path through loadTexture, which gets it from AssetCache and
 * turns on linear filtering. The font is read straight from the internal file font/agency.fnt, and
 * its page texture gets the same filter.
 */
package app.assets;

import game.AssetCache;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Array;

public class Assets
{
	private boolean loaded = false;
	
	public Array items = new Array();
	
	// Fonts.
	public static BitmapFont font;
	
	// General.
	public static Texture background;
	public static Texture highScoresBg;
	public static Texture submitScoresBg;
	public static Texture guiBg;
	public static Texture optionsBg;
	public static Texture hitOverlay;
	
	// Logos.
	public static Texture studioLogo;
	public static Texture studioLogoV2;
	public static Texture splashSubText;
	public static Texture gameLogo;
	
	// 2D overlays.
	public static Texture aimScreenOverlay;
	public static Texture gameOverScreenOverlay;
	
	// Buttons.
	public static Texture btnPlay;
	public static Texture btnOptions;
	public static Texture btnLeaderboards;
	public static Texture btnPostScore;
	public static Texture btnTryAgain;
	public static Texture btnMenu;
	public static Texture btnSubmit;
	
	// Objects and pixels.
	public static Texture heart;
	public static Texture dropperBloke;
	public static Texture pixelHollow;
	public static Texture pixelSolid;
	public static Texture skullSolid;
	public static Texture ssShipHollow;
	public static Texture ssShipSolid;
	
	// Pop-ups.
	public static Texture plus10;
	public static Texture plus5;
	
	/**
	 * Gets all of the files and loads them.
	 */
	public static void loadAssets()
	{
		// General.
		background = loadTexture("gui/background");
		highScoresBg = loadTexture("gui/highScoresBg");
		submitScoresBg = loadTexture("gui/submitScoresBg");
		guiBg = loadTexture("gui/guiBg");
		optionsBg = loadTexture("gui/optionsBg");
		hitOverlay = loadTexture("gui/hit_overlay");
		
		// Logos.
		studioLogo = loadTexture("gui/SWDLogo");
		studioLogoV2 = loadTexture("gui/swdLogo_v2");
		splashSubText = loadTexture("gui/splash_sub_text");
		gameLogo = loadTexture("gui/gameLogo");
		
		// 2D overlays.
		aimScreenOverlay = loadTexture("gui/aimScreenOverlay");
		gameOverScreenOverlay = loadTexture("gui/gameOverScreenOverlay");
		
		// Buttons.
		btnPlay = loadTexture("gui/btn_play");
		btnOptions = loadTexture("gui/btn_options");
		btnLeaderboards = loadTexture("gui/btn_leaderboards");
		btnPostScore = loadTexture("gui/btn_postScore");
		btnTryAgain = loadTexture("gui/btn_tryAgain");
		btnMenu = loadTexture("gui/btn_menu");
		btnSubmit = loadTexture("gui/btn_submit");
		
		// Objects and pixels.
		heart = loadTexture("obj/heart");
		// The dropper figure is loaded only in its solid form, while the pixel and ship each come
		// as a hollow and solid pair.
		dropperBloke = loadTexture("obj/dropperBloke_solid");
		pixelHollow = loadTexture("obj/pixel_hollow");
		pixelSolid = loadTexture("obj/pixel_solid");
		skullSolid = loadTexture("obj/skull_solid");
		ssShipHollow = loadTexture("obj/ssShip_hollow");
		ssShipSolid = loadTexture("obj/ssShip_solid");
		
		// Pop-ups.
		plus10 = loadTexture("score/plus_10");
		plus5 = loadTexture("score/plus_5");
		
		// Fonts.
		font = new BitmapFont(Gdx.files.internal("font/agency.fnt"));
		// The font's glyphs sit in one texture page, so filtering that page keeps scaled text
		// smooth rather than pixelated.
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}
	
	/**
	 * Loads texture and sets the TextureFilter.
	 */
	private static Texture loadTexture(String path)
	{
		// The path goes to AssetCache as written, with no extension added here.
		Texture texture = AssetCache.getTexture(path);
		// Linear for both minification and magnification, so sprites drawn larger or smaller than
		// their image size are blended instead of blocky.
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// The same Texture the cache returned is handed back, now with its filter set.
		return texture;
	}
}
