/*
 * Draws one 64x60 heart per life, spaced 68 apart and centred on originX. With 3 lives, w is 204
 * and the hearts sit at x 138, 206 and 274. Zero lives draws nothing.
 */
package uk.co.quasaren.minigames.pixelsmash.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.Assets;
import uk.co.quasaren.minigames.pixelsmash.data.GameData;

public final class IconRow
{
    private int originX = 240;
    private int originY = 78;

    public IconRow(int x, int y)
    {
    }

    public final void draw(SpriteBatch batch)
    {
        for(int i = 0; i < GameData.lives; ++i)
        {
        	int w = 68 * GameData.lives;
        	
            batch.draw(Assets.heart, originX + i * 68 - w / 2, originY, 64.0F, 60.0F);
        }
    }
}
