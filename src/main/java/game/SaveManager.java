/*
 * Stores single float values as text files in a per-game save folder whose location and file type
 * depend on the platform; initSaveDir must run before any load or save.
 */
package game;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public final class SaveManager {
	
	private static String saveDir = "SOMETHING_BROKE";
	private static FileType saveFileType;
	public static void initSaveDir() {
		if(Gdx.app.getType().name() == "Desktop") {
			saveDir = "/Application Data/" + CombustionGame.gameName;
			saveFileType = FileType.External;
		}
		if(Gdx.app.getType().name() == "Android") {
			saveDir = "/ExampleStudio/" + CombustionGame.gameName;
			saveFileType = FileType.Local;
		}
		if(!Gdx.files.getFileHandle(saveDir, saveFileType).exists()) {
			Gdx.files.getFileHandle(saveDir, saveFileType).mkdirs();
		}
		CombustionGame.log("SaveDir: " + saveDir);
	}
	/**
	 * A missing file is written with the fallback and the fallback is returned, so the first load
	 * of a key such as volume creates <saveDir>/volume.sg; file content that is not a float makes
	 * parseFloat throw.
	 */
	public static float loadFloat(String key, float ref) {
		if(Gdx.files.getFileHandle(saveDir + "/" + key + ".sg", saveFileType).exists()) {
			FileHandle handle = Gdx.files.getFileHandle(saveDir + "/" + key + ".sg", saveFileType);
			return Float.parseFloat(handle.readString());
		} else {
			saveFloat(key, ref, false);
			return ref;
		}
	}
	public static void saveFloat(String key, float var, boolean append) {
		FileHandle handle = Gdx.files.getFileHandle(saveDir + "/" + key + ".sg", saveFileType);
		handle.writeString(String.valueOf(var), false);
	}

	
}
