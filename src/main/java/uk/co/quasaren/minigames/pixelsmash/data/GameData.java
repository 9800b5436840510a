/*
 * Holds the game's shared static state: the target types, lives, score and the two volume levels,
 * which the screens read and write directly. It also has helpers for the online highscores.
 * downloadText fetches a URL as one string, extractTag slices the text between a tag pair, and
 * mapDigits encodes a score digit by digit. Nothing here is synchronized, and the highscore fetch
 * thread uses only downloadText and extractTag.
 */
package uk.co.quasaren.minigames.pixelsmash.data;

import app.assets.Assets;
import uk.co.quasaren.minigames.pixelsmash.targets.SpriteType;

public final class GameData {
	/**
	 * Solid types score when tapped and cost a life when they land; the non-solid ones do the
	 * reverse. PlayScreen adds 5 for a type whose points are 5 and 10 for any other solid type.
	 */
	public static SpriteType pixelSolidType = new SpriteType("pixelSolid", Assets.pixelSolid).setSolid(true).setPoints(10);
	private static SpriteType pixelHollowType  = new SpriteType("pixelHollow", Assets.pixelHollow).setSolid(true).setPoints(5);
	/**
	 * These four keep the default non-solid flag and zero points, and fix their draw size instead
	 * of using the texture size.
	 */
	private static SpriteType dropperType  = new SpriteType("dropper", Assets.dropperBloke).setSize(64f,73f);
	private static SpriteType skullSolidType  = new SpriteType("skullSolid", Assets.skullSolid).setSize(64f,70f);
	private static SpriteType ssShipHollowType  = new SpriteType("ssShipHollow", Assets.ssShipHollow).setSize(64f,72f);
	private static SpriteType ssShipSolidType  = new SpriteType("ssShipSolid", Assets.ssShipSolid).setSize(64f,72f);
	static {
		// the heart type is built but not kept
		new SpriteType("heart", Assets.heart).setSize(64f,60f).setSolid(true);
	}
	/**
	 * PlayScreen picks from this array by index across its full length, so every entry here can
	 * spawn.
	 */
	public static SpriteType[] spriteTypes  = {pixelSolidType, pixelHollowType, dropperType, skullSolidType, ssShipSolidType, ssShipHollowType};
	/**
	 * PlayScreen and FallingTarget change lives and score during play, and resetState puts them
	 * back.
	 */
	public static int lives = 5;
	public static int score = 0;
	/**
	 * OptionsScreen shows these times 100 on its sliders and divides by 100 when reading them
	 * back.
	 */
	public static float musicVolume = 1f;
	public static float sfxVolume = 1f;
	
	
	/**
	 * Called from PlayScreen.show, so each run starts at five lives and zero score.
	 */
	public static void resetState(){
		lives = 5;
		score = 0;
	}
	
	
	/**
	 * Returns the whole response body as one string, or null if the URL is malformed, the
	 * connection can't be opened, or reading or closing fails.
	 */
	public static String downloadText(String url){
	    java.net.URLConnection connection = null;
	    try{
	        connection = new java.net.URL(url).openConnection();
	    }catch(Exception ex){ return null; }
	    
	    java.io.InputStream response = null;
	    try{
	        response = connection.getInputStream();
	    }catch(java.io.IOException ex){ return null; }
	    
	    java.io.Reader reader = null;
	    // An InputStreamReader built without a charset decodes with the platform default charset.
	    reader = new java.io.InputStreamReader(response);
	    char[] buffer = new char[1024];
	    java.io.Writer writer = new java.io.StringWriter();
	    
		try {
			// read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
			// chars is appended as it arrives.
			for(int n; (n = reader.read(buffer)) > 0; writer.write(buffer, 0, n));
		} catch (java.io.IOException ex) {
			try{reader.close();}catch(java.io.IOException e){}
			return null;
		}
		try{response.close();}catch(java.io.IOException ex){return null;}
		try{reader.close();}catch(java.io.IOException ex){return null;}
	    return writer.toString();
	}
	
	/**
	 * Returns the text between the first opening tag and the first closing tag after it. If the
	 * closing tag is missing, substring gets -1 as its end and throws
	 * StringIndexOutOfBoundsException, which HighscoreFetcher catches as a RuntimeException.
	 * Example: extractTag("<num>3</num>", "num") starts at 0+5, ends at 6 and gives "3".
	 */
	public static String extractTag(String xml, String tagName){	    
	    return xml.substring(xml.indexOf("<"+tagName+">")+("<"+tagName+">").length(),xml.indexOf("</"+tagName+">",xml.indexOf("<"+tagName+">"))); //get substring between start and end tag
	}
	
	/**
	 * Replaces each decimal digit d of score with the character at index d of the ten-character
	 * map, so the result has one character per digit. A negative score's minus sign makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public static String mapDigits(int score){
		String map = "a8N40c_j2A";
		char[] mapChars = map.toCharArray();
		
		StringBuilder encoded = new StringBuilder();
		StringBuilder raw = new StringBuilder();
		raw.append(String.valueOf(score));
		for(int i = 0; i < raw.toString().length(); i++){
			char c = raw.toString().charAt(i);
			int pos = Integer.parseInt(c+"");
			encoded.append(mapChars[pos]);
		}
		
		System.out.println(encoded.toString());
		return encoded.toString();
	}
}
