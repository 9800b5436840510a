/*
 * Holds one highscore row as the username and score strings read from the XML; the position
 * argument is not stored.
 */
package uk.co.quasaren.minigames.pixelsmash.data;

public final class HighscoreEntry {
	
	private String username;
	private String score;
	
	public HighscoreEntry(int position, String username, String score) {
		super();
		this.username = username;
		this.score = score;
	}

	public final String getScore() {
		return score;
	}

	public final String getUsername() {
		return username;
	}

}
