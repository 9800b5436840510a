/*
 * Loads textures, sounds and music on first request and keeps them in static maps keyed by name,
 * so each later request for the same name returns the same object. Names become paths by adding a
 * folder prefix and a file extension.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;

public final class AssetCache {
	private static String imagePath = "img/";
	private static String soundPath  = "sound/";
	private static HashMap<String, Texture> textures = new HashMap<String, Texture>();
	private static HashMap sprites = new HashMap();
	private static HashMap<String, Sound> sounds  = new HashMap<String, Sound>();
	private static HashMap<String, Music> musics  = new HashMap<String, Music>();

	// Created on class load but never kept
	static {
		new HashMap();
		new AssetManager();
	}

	/**
	 * Builds the path img/<name>.png, so "bullet" loads img/bullet.png; a graphics context must
	 * exist because a Texture is created.
	 */
	public static Texture getTexture(String tex_name) {
		if(!textures.containsKey(tex_name)) {
			textures.put(tex_name, new Texture(imagePath + tex_name + ".png"));
		}
		return textures.get(tex_name);
	}
	public static Sound getSound(String sound_name) {
		if(!sounds.containsKey(sound_name)) {
			sounds.put(sound_name, Gdx.audio.newSound(Gdx.files.internal(soundPath + sound_name + ".ogg")));
		}
		return sounds.get(sound_name);
	}

	/**
	 * Music uses the same folder and .ogg extension as sounds but has its own map, so one name can
	 * be cached as both a Sound and a Music.
	 */
	public static Music getMusic(String music_name) {
		if(!musics.containsKey(music_name)) {
			musics.put(music_name, Gdx.audio.newMusic(Gdx.files.internal(soundPath + music_name + ".ogg")));
		}
		return musics.get(music_name);
	}

	public static int getTextureCount() {
		return textures.size();
	}
	public static int getSpriteCount() {
		return sprites.size();
	}
}
