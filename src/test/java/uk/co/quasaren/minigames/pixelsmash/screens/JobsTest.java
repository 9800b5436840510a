/*
 * Drives whole player journeys through GameHarness. Each test feeds taps, keys and frame counts
 * through the mocked input, then checks which screen is current and what GameData, the mocked
 * music and sounds or the local HTTP server recorded. The harness's game, mocks and GameData are
 * static and shared, so each test rebuilds that state through start(), toMenu() or playing()
 * before driving it, and does not rely on test order. Positions are world points in the 480x800
 * view, and touch() flips y for the mocked input.
 */
package uk.co.quasaren.minigames.pixelsmash.screens;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static uk.co.quasaren.minigames.pixelsmash.screens.GameHarness.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;

import game.AssetCache;
import game.CombustionGame;
import game.Console;
import game.GameScreen;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

import uk.co.quasaren.minigames.pixelsmash.data.GameData;
import uk.co.quasaren.minigames.pixelsmash.ui.ScoreOverlay;

/** One test a job of ../shared/JOBS.md, driven through the game's own screens and buttons. */
public class JobsTest {
	@Test
	public void startMakesTheSaveFolderAndShowsTheSplash() {
		start();
		assertEquals("PIXEL_SMASH", CombustionGame.gameName);
		// start() has to create this folder, because the harness deletes Application Data when its
		// class loads.
		assertTrue(Gdx.files.external("Application Data/PIXEL_SMASH").isDirectory());
		assertTrue(game.getScreen() instanceof SplashScreen);
		// The framework's own first screen takes the fallback size, 800 wide and 480 high.
		new GameScreen().show();
		// camera is static, so this reads the size that this show() just set, not the 480x800 of
		// the game's own screens.
		assertEquals(800, GameScreen.camera.viewportWidth, 0);
		assertEquals(480, GameScreen.camera.viewportHeight, 0);
	}

	@Test
	public void splashGivesWayToTheMenuAfterAbout200Frames() {
		start();
		// The splash hands over between frame 190 and frame 210, which is why toMenu() runs 210
		// frames.
		frames(190);
		assertTrue(game.getScreen() instanceof SplashScreen);
		frames(20);
		assertTrue(game.getScreen() instanceof MenuScreen);
	}

	@Test
	public void menuButtonsOpenTheirScreensAndTheMusicLoops() {
		start();
		// This is set before the menu appears, so the setVolume(0.6f) check shows that the stored
		// volume reaches the music.
		GameData.musicVolume = 0.6f;
		frames(210);
		verify(Console.music, atLeastOnce()).setLooping(true);
		verify(Console.music, atLeastOnce()).play();
		verify(Console.music, atLeastOnce()).setVolume(0.6f);
		tap(240, 400);
		assertTrue(game.getScreen() instanceof PlayScreen);
		// Each button is tried from a fresh start, because the previous tap left another screen
		// current.
		toMenu();
		tap(240, 290);
		assertTrue(game.getScreen() instanceof OptionsScreen);
		toMenu();
		tap(240, 170);
		assertTrue(game.getScreen() instanceof HighscoresScreen);
	}

	@Test
	public void aRoundWaitsForTheFirstTapThenLosesLivesToTheScoreOverlay() {
		toMenu();
		tap(240, 400);
		PlayScreen play = (PlayScreen) game.getScreen();
		// No target spawns while the aim overlay is up, because PlayScreen spawns only when
		// overlay is null.
		frames(30);
		assertNotNull(play.overlay);
		assertEquals(0, play.fallingTargets.size);
		// Tapping high on the screen dismisses the aim overlay, and 25 frames later it is gone.
		tap(240, 700);
		frames(25);
		assertNull(play.overlay);
		// Nothing is tapped, so landing targets drain the lives until PlayScreen creates the
		// ScoreOverlay. 5000 frames is an upper bound for that with seed 1.
		for(int i = 0; i < 5000 && play.overlay == null; i++) frames(1);
		assertTrue(play.overlay instanceof ScoreOverlay);
		assertTrue(GameData.lives <= 0);
	}

	@Test
	public void gameOverButtonsStartANewRoundOrGoToTheMenu() {
		PlayScreen play = playing();
		GameData.lives = 0;
		// One frame lets PlayScreen see lives at 0 and create the ScoreOverlay whose buttons are
		// tapped next.
		frames(1);
		tap(240, 290);
		assertNotSame(play, game.getScreen());
		assertTrue(game.getScreen() instanceof PlayScreen);
		// The new PlayScreen's show() resets GameData, which puts lives back to 5.
		assertEquals(5, GameData.lives);
		playing();
		GameData.lives = 0;
		frames(1);
		tap(240, 170);
		assertTrue(game.getScreen() instanceof MenuScreen);
	}

	@Test
	public void postingAScoreSendsNameScoreAndGameThenOpensTheLeaderboard() throws Exception {
		serve("OK");
		ScoreScreen screen = scoreScreen(120);
		// This answers the name prompt as a player would, and the tap at 240,70 then posts.
		prompt().input("bob");
		tap(240, 70);
		// await polls the flag up to 500 times, 10 ms apart, which is about five seconds in all.
		assertTrue(await(() -> screen.submitted));
		assertFalse(screen.failed);
		// The score travels in the encoded form from GameData.mapDigits, next to the plain name
		// and the game's name.
		assertEquals("http://scores.example/game_scripts/inputData.php?u=bob&s=8Na&g=PIXEL_SMASH", lastRequest);
		// After a successful post the leaderboard is current within 141 frames; after a failed
		// one, 101 frames are enough.
		frames(141);
		assertTrue(game.getScreen() instanceof HighscoresScreen);
	}

	@Test
	public void postingWithNoServerFailsThenOpensTheLeaderboard() throws Exception {
		// With the proxy on a closed port the post cannot connect, so failed is set instead of
		// submitted.
		noServer();
		ScoreScreen screen = scoreScreen(50);
		prompt().input("bob");
		tap(240, 70);
		assertTrue(await(() -> screen.failed));
		assertFalse(screen.submitted);
		frames(101);
		assertTrue(game.getScreen() instanceof HighscoresScreen);
	}

	@Test
	public void leaderboardListsTheServedScoresAndMenuReturns() throws Exception {
		serve("<highscores><num>2</num><score_id:1><username>ann</username><score>90</score></score_id:1>"
			+ "<score_id:2><username>bob</username><score>40</score></score_id:2></highscores>");
		toMenu();
		tap(240, 170);
		HighscoresScreen board = (HighscoresScreen) game.getScreen();
		assertTrue(await(() -> board.loaded));
		// Opening the leaderboard makes one fetch that names the game.
		assertEquals("http://highscores.example/game_scripts/fetchHighscores.php?gID=PIXEL_SMASH", lastRequest);
		// Rows keep the served order, with ann and 90 first and bob and 40 second.
		assertEquals(2, board.entries.size);
		assertEquals("ann", board.entries.get(0).getUsername());
		assertEquals("40", board.entries.get(1).getScore());
		frames(1);
		tap(240, 70);
		assertTrue(game.getScreen() instanceof MenuScreen);
	}

	@Test
	public void optionsDragTheMusicAndSaveBothVolumesForTheNextStart() {
		toMenu();
		GameData.musicVolume = 1f;
		tap(240, 290);
		// The first touch grabs the handle near the right end, and the later frames with
		// first=false drag it to x 230.
		touch(450, 360, true);
		frames(1);
		touch(230, 360, false);
		frames(2);
		// This is the same expression as the slider rule in RulesTest without its 0-to-100 scale,
		// because GameData keeps volumes from 0 to 1.
		float dragged = (200 - 14) / 406f;
		assertEquals(dragged, GameData.musicVolume, 1e-4f);
		verify(Console.music).setVolume(GameData.musicVolume);
		when(input.isTouched()).thenReturn(false);
		frames(1);
		// The effects volume is set directly, and leaving through Back saves it together with the
		// dragged music volume.
		GameData.sfxVolume = 0.3f;
		tap(240, 70);
		assertTrue(game.getScreen() instanceof MenuScreen);
		// Overwriting both values before start() shows that the next values come from the save and
		// not from memory.
		GameData.musicVolume = GameData.sfxVolume = 1f;
		start();
		assertEquals(dragged, GameData.musicVolume, 1e-4f);
		assertEquals(0.3f, GameData.sfxVolume, 1e-6f);
	}

	@Test
	public void pKeyTogglesThePauseFlagWithItsSound() {
		start();
		GameScreen screen = (GameScreen) game.getScreen();
		frames(11);
		key(Keys.P);
		assertTrue(screen.paused);
		// Audio is mocked with RETURNS_MOCKS, so the cached pause sound is a mock whose play() can
		// be verified.
		verify(AssetCache.getSound("default_pause")).play();
		frames(11);
		key(Keys.P);
		assertFalse(screen.paused);
	}

	@Test
	public void consoleShowsCollectsTypedKeysAndQuitsOnExit() {
		start();
		ArgumentCaptor<InputProcessor> keys = ArgumentCaptor.forClass(InputProcessor.class);
		// create() registers the input processor. Characters are typed into it directly, because
		// the mocked input delivers no events.
		verify(input).setInputProcessor(keys.capture());
		assertFalse(CombustionGame.consoleVisible);
		key(Keys.GRAVE);
		assertTrue(CombustionGame.consoleVisible);
		key(Keys.DEL);
		// Deleting with nothing typed leaves the input empty.
		assertEquals("", Console.inputText);
		for(char c : "exit\r".toCharArray()) keys.getValue().keyTyped(c);
		key(Keys.ENTER);
		// Typing exit and pressing Enter calls exit on the mocked app, so the JVM keeps running.
		verify(app).exit();
		frames(11);
		key(Keys.GRAVE);
		assertFalse(CombustionGame.consoleVisible);
	}

	/** Game over, then the overlay's Post Score button. */
	private static ScoreScreen scoreScreen(int score) {
		// The score is set after the frame that creates the overlay, so the given value replaces
		// whatever the round scored before Post Score is tapped at 240,410.
		playing();
		GameData.lives = 0;
		frames(1);
		GameData.score = score;
		tap(240, 410);
		return (ScoreScreen) game.getScreen();
	}
}
