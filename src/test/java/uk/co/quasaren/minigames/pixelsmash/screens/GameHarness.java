package uk.co.quasaren.minigames.pixelsmash.screens;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Graphics.DisplayMode;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.TextInputListener;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessNativesLoader;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

import org.mockito.ArgumentCaptor;
import org.mockito.stubbing.Answer;

import uk.co.quasaren.minigames.pixelsmash.main.PixelSmashGame;

/**
 * Runs PixelSmashGame on the headless backend's files and natives, with GL, graphics, input and
 * audio mocked, one frame at a time on the test's thread. World and screen are both 480x800.
 */
final class GameHarness {
	static final Application app = mock(Application.class);
	static final Graphics graphics = mock(Graphics.class);
	static final Input input = mock(Input.class);
	static final GL20 gl = mock(GL20.class);
	static PixelSmashGame game;
	static volatile String lastRequest;
	private static HttpServer server;

	static {
		HeadlessNativesLoader.load();
		Gdx.files = new HeadlessFiles();
		Gdx.files.external("Application Data").deleteDirectory();
		// Shaders are made, compile and link.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Answer<Void> ok = call -> {
			int pname = call.getArgument(1);
			if(pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS) ((IntBuffer) call.getArgument(2)).put(0, 1);
			return null;
		};
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		when(app.getType()).thenReturn(ApplicationType.Desktop);
		when(graphics.getGL20()).thenReturn(gl);
		when(graphics.getWidth()).thenReturn(480);
		when(graphics.getHeight()).thenReturn(800);
		when(graphics.getDesktopDisplayMode()).thenReturn(new DisplayMode(1280, 1024, 60, 24) {});
		Gdx.app = app;
		Gdx.graphics = graphics;
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
		Gdx.input = input;
		try {
			noServer();
		} catch(IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** A new start of the game, as DesktopLauncher gives it. */
	static void start() {
		reset(input);
		MathUtils.random.setSeed(1);
		game = new PixelSmashGame();
		game.create();
	}

	/** A new start, with the splash run through to the menu. */
	static void toMenu() {
		start();
		frames(210);
	}

	/** A round from the menu's Play button, its aim overlay tapped away. */
	static PlayScreen playing() {
		toMenu();
		tap(240, 400);
		tap(240, 700);
		frames(25);
		return (PlayScreen) game.getScreen();
	}

	static void frames(int n) {
		for(int i = 0; i < n; i++) game.render();
	}

	/** Holds the pointer down at the world point x, y; the first frame of a touch is the tap. */
	static void touch(float x, float y, boolean first) {
		when(input.getX()).thenReturn((int) x);
		when(input.getY()).thenReturn(800 - (int) y);
		when(input.isTouched()).thenReturn(true);
		when(input.justTouched()).thenReturn(first);
	}

	static void tap(float x, float y) {
		touch(x, y, true);
		frames(1);
		when(input.isTouched()).thenReturn(false);
		when(input.justTouched()).thenReturn(false);
	}

	/** Holds a key down for one frame. */
	static void key(int keycode) {
		when(input.isKeyPressed(keycode)).thenReturn(true);
		frames(1);
		when(input.isKeyPressed(keycode)).thenReturn(false);
	}

	/** The name prompt that the screen last opened. */
	static TextInputListener prompt() {
		ArgumentCaptor<TextInputListener> prompt = ArgumentCaptor.forClass(TextInputListener.class);
		verify(input, atLeastOnce()).getTextInput(prompt.capture(), eq("Enter your username"), eq(""), eq(""));
		return prompt.getValue();
	}

	static boolean await(BooleanSupplier condition) throws InterruptedException {
		for(int i = 0; i < 500 && !condition.getAsBoolean(); i++) Thread.sleep(10);
		return condition.getAsBoolean();
	}

	/** The score server's URLs reach this machine through the JVM's HTTP proxy settings. */
	static void serve(String body) throws IOException {
		noServer();
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			lastRequest = exchange.getRequestURI().toString();
			exchange.sendResponseHeaders(200, body.length());
			exchange.getResponseBody().write(body.getBytes());
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** Points the proxy at a closed port, so no server answers. */
	static void noServer() throws IOException {
		if(server != null) server.stop(0);
		server = null;
		try(ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyHost", "localhost");
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
	}
}
