/*
 * Describes one kind of falling target: its texture region, draw size, whether it is solid, and
 * its points. Each setter returns this, so a type is built in one chained expression, as GameData
 * does. The size starts as the texture's pixel size until setSize overrides it. solid starts false
 * and points start at 0, and the name is not stored.
 */
package uk.co.quasaren.minigames.pixelsmash.targets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class SpriteType {
	
	public TextureRegion region;
	private boolean solid = false;
	private int points = 0;
	private float width;
	private float height;
	
	public SpriteType(String name, Texture texture){
		this.width = texture.getWidth();
		this.height = texture.getHeight();
		region = new TextureRegion(texture);
	}
	
	public final SpriteType setSize(float width, float height){
		this.width = width;
		this.height = height;
		return this;
	}
	
	public final SpriteType setSolid(boolean solid){
		this.solid = solid;
		return this;
	}
	
	public final SpriteType setPoints(int points){
		this.points = points;
		return this;
	}

	public final boolean isSolid() {
		return this.solid;
	}

	public final int getPoints() {
		return points;
	}

	public final float getWidth() {
		return width;
	}

	public final float getHeight() {
		return height;
	}

}
