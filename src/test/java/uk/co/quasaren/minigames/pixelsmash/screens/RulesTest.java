/*
 * Pins the single rules that the journeys in JobsTest rest on. Where it can, it calls GameData,
 * HighscoreFetcher, ScoreScreen, Slider, SaveManager, FallingTarget and Particle directly, and it
 * goes through GameHarness only when a rule needs a live game, camera or mocked input. The helpers
 * at the end place a target at a chosen height. For a tap, they hold the pointer on the target for
 * two frames and then check that it has left the falling list.
 */
package uk.co.quasaren.minigames.pixelsmash.screens;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static uk.co.quasaren.minigames.pixelsmash.screens.GameHarness.*;

import app.assets.Assets;
import app.fx.Particle;
import app.ui.widget.Slider;
import game.Console;
import game.GameScreen;
import game.PauseController;
import game.SaveManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import org.junit.Test;

import uk.co.quasaren.minigames.pixelsmash.data.GameData;
import uk.co.quasaren.minigames.pixelsmash.targets.FallingTarget;
import uk.co.quasaren.minigames.pixelsmash.targets.SpriteType;

/** The rules, branches and error paths that the jobs rest on. */
public class RulesTest {
	@Test
	public void extractTagTakesTheFirstPairAndMapDigitsEncodesEachDigit() {
		// Only the first u pair is read. An opening tag without its closing tag throws instead of
		// returning a value.
		assertEquals("a", GameData.extractTag("<x><u>a</u><u>b</u></x>", "u"));
		assertThrows(StringIndexOutOfBoundsException.class, () -> GameData.extractTag("<u>a", "u"));
		assertEquals("8N40c_j2Aa", GameData.mapDigits(1234567890));
		// A negative score is rejected with NumberFormatException instead of being encoded.
		assertThrows(NumberFormatException.class, () -> GameData.mapDigits(-5));
	}

	@Test
	public void fetcherKeepsTheRowsItFindsAndReportsAnythingElseAsLost() throws Exception {
		start();
		// A string that is not a URL yields null, not an exception.
		assertNull(GameData.downloadText("no url"));
		HighscoresScreen board = new HighscoresScreen();
		// The count says 3 but only one row is present. The fetcher keeps the row it finds and
		// still marks the board loaded.
		serve("<highscores><num>3</num><score_id:1><username>ann</username><score>90</score></score_id:1></highscores>");
		new HighscoreFetcher(board).run();
		assertTrue(board.loaded);
		assertEquals(1, board.entries.size);
		assertEquals("90", board.entries.get(0).getScore());
		// A page that is not a highscore list, a count that is not a number, and no server at all
		// (null) must each leave the board unloaded and empty, with the Connection lost. message.
		// The document doubles as the assertion message.
		for(String document : new String[]{"<html>gone</html>", "<highscores><num>x</num>", null}) {
			board = new HighscoresScreen();
			if(document == null) noServer(); else serve(document);
			new HighscoreFetcher(board).run();
			assertFalse(document, board.loaded);
			assertEquals(0, board.entries.size);
			assertEquals("Connection lost.", board.statusMessage);
		}
	}

	@Test
	public void usernamePromptFallsBackToPlayerCutsAt12AndCancelGoesToTheMenu() {
		start();
		ScoreScreen screen = new ScoreScreen();
		game.setScreen(screen);
		// An empty name falls back to Player, and a 16-letter name keeps only its first 12
		// letters.
		prompt().input("");
		assertEquals("Player", screen.username);
		prompt().input("abcdefghijklmnop");
		assertEquals("abcdefghijkl", screen.username);
		prompt().canceled();
		assertTrue(game.getScreen() instanceof MenuScreen);
	}

	@Test
	public void sliderMapsItsFillToZeroToHundredSnapsAtBothEndsAndDragsFromItsOwnX() {
		Slider slider = new Slider(30, 330, null);
		slider.setValue(50);
		assertEquals(50, slider.getValue(), 1e-4f);
		// 99.5 snaps up to 100, and -1 snaps to 0.
		slider.setValue(99.5f);
		assertEquals(100, slider.getValue(), 0);
		slider.setValue(-1);
		assertEquals(0, slider.getValue(), 0);
		// A slider away from x 30 is grabbed at its own handle and dragged from its own x.
		start();
		// The camera is sized first, because the slider is built with GameScreen.camera.
		PauseController.resizeCamera(480, 800, true);
		slider = new Slider(100, 330, GameScreen.camera);
		slider.setHandleWidth(28);
		slider.setHeight(72);
		GameScreen screen = new GameScreen();
		// The first touch, 10 pixels past the slider's x of 100, grabs the handle. Two updates
		// with the pointer held at 300 then move it.
		touch(110, 360, true);
		slider.update(screen);
		touch(300, 360, false);
		slider.update(screen);
		slider.update(screen);
		// 300 minus the slider's x of 100 gives 200. Less half the 28-pixel handle that is 186,
		// and 186 times 100 over 406 is about 45.8.
		assertEquals((200 - 14) * 100 / 406f, slider.getValue(), 1e-3f);
	}

	@Test
	public void loadFloatWritesItsDefaultWhenTheKeyIsMissing() {
		start();
		// The first read finds no key, stores 0.7 and returns it. The second read ignores its
		// default of 0.1, because 0.7 is now saved.
		assertEquals(0.7f, SaveManager.loadFloat("rulesKey", 0.7f), 0);
		assertEquals(0.7f, SaveManager.loadFloat("rulesKey", 0.1f), 0);
	}

	@Test
	public void solidTargetsLandingCostAHeartAndHollowOnesScoreFive() {
		PlayScreen play = playing();
		// At y 168 the target sits inside the ground bar that PlayScreen draws from y 160 to 176,
		// and one frame is enough for it to land.
		FallingTarget solid = target(play, GameData.pixelSolidType, 168);
		frames(1);
		// A landed solid target costs one of the 5 lives and leaves the falling list.
		assertEquals(4, GameData.lives);
		assertFalse(play.fallingTargets.contains(solid, true));
		// spriteTypes[2] is hollow: landing it scores 5 and leaves lives at 4.
		FallingTarget hollow = target(play, GameData.spriteTypes[2], 168);
		frames(1);
		assertEquals(4, GameData.lives);
		assertEquals(5, GameData.score);
		assertFalse(play.fallingTargets.contains(hollow, true));
	}

	@Test
	public void targetTypesKeepTheirWidthAndParticlesSetNotToFadeDrawOpaque() {
		start();
		FallingTarget sized = new FallingTarget(null, new SpriteType("sized", Assets.pixelSolid).setSize(32f, 40f), 200, 800);
		// A 32x40 size gives 32/40 = 0.8, so the target keeps the type's proportions.
		assertEquals(0.8f, sized.width / sized.height, 1e-4f);
		Particle particle = new Particle(Assets.pixelSolid, 0, 0, 48, 48);
		particle.setFading(false);
		particle.setTint(Color.RED);
		particle.setLifetime(10);
		SpriteBatch batch = mock(SpriteBatch.class);
		// A particle set not to fade draws at full alpha, so the red tint reaches the batch as 1,
		// 0, 0, 1.
		particle.render(batch, new GameScreen());
		verify(batch).setColor(1, 0, 0, 1);
	}

	@Test
	public void tappingSolidTargetsScoresAndHollowOnesCostAHeartWithSoundsAtTheFxVolume() {
		PlayScreen play = playing();
		GameData.musicVolume = 0.75f;
		// The music and effects volumes differ, so the checks can tell which volume each sound
		// played at.
		GameData.sfxVolume = 0.25f;
		// The pop-up textures are spied on, so reading a texture's width shows which pop-up was
		// drawn.
		Assets.plus5 = spy(Assets.plus5);
		Assets.plus10 = spy(Assets.plus10);
		// Tapping a solid pixel scores 10 and plays the alert sound at the effects volume of 0.25.
		tapTarget(play, GameData.pixelSolidType);
		assertEquals(10, GameData.score);
		assertTrue(play.sprites.size >= 6);
		verify(Console.alertSound, atLeastOnce()).play(0.25f);
		// Each pop-up shows the points that the tap scored.
		verify(Assets.plus10, atLeastOnce()).getWidth();
		verify(Assets.plus5, never()).getWidth();
		// spriteTypes[1] is a solid 5-point type: the score goes from 10 to 15 and the +5 pop-up
		// is drawn.
		tapTarget(play, GameData.spriteTypes[1]);
		assertEquals(15, GameData.score);
		verify(Assets.plus5, atLeastOnce()).getWidth();
		// Tapping the hollow spriteTypes[2] leaves the score at 15, takes a life and plays the hit
		// sound, also at 0.25.
		tapTarget(play, GameData.spriteTypes[2]);
		assertEquals(15, GameData.score);
		assertEquals(4, GameData.lives);
		verify(Console.sound, atLeastOnce()).play(0.25f);
		// The alert never plays at the music volume of 0.75.
		verify(Console.alertSound, never()).play(0.75f);
	}

	/**
	 * Places a new target at x 200 and overrides its height, so the test need not wait for it to
	 * fall.
	 */
	private static FallingTarget target(PlayScreen play, SpriteType type, float y) {
		FallingTarget target = new FallingTarget(play, type, 200, 800);
		target.posY = y;
		play.fallingTargets.add(target);
		return target;
	}

	private static void tapTarget(PlayScreen play, SpriteType type) {
		// At y 400 the target is far above the ground bar, so only the tap can remove it.
		FallingTarget target = target(play, type, 400);
		// The play screen reads the touch that the previous frame unprojected.
		touch(target.posX + 20, 410, true);
		frames(2);
		// Releasing the pointer stops later frames from tapping again or adding touch particles.
		when(input.isTouched()).thenReturn(false);
		// A tapped target is removed in either case, whether it scores or costs a life.
		assertFalse(play.fallingTargets.contains(target, true));
	}
}
