/*
 * Pairs a BitmapFont with an untyped Array called items, both public and open to change.
 */
package app.fonts;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Array;

public final class FontHolder {
	public BitmapFont font;
	public Array items = new Array();
	
	public FontHolder(BitmapFont font) {
		this.font = font;
	}
}
