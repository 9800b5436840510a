/*
 * Draws a row of five squares and highlights one as active. The active square is opaque and the
 * rest are drawn at 20% alpha. Each draw call adds a tick. On the ninth call the active index
 * advances and wraps from 4 back to 0. Because state only changes per call, the animation speed
 * follows the frame rate.
 */
package uk.co.quasaren.minigames.pixelsmash.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.Assets;

public final class DotIndicator
{
    private float indicatorX = 240.0F;
    private float indicatorY = 300.0F;

    private float activeIndicator;

    private float ticks;

    public DotIndicator(float x, float y)
    {
    }

    public final void draw(SpriteBatch batch)
    {
        // Total width is five image widths plus 10, and the row starts at indicatorX - width/2
        // with squares 68 apart. For a 64-wide image, width is 330, so the squares start at x 75,
        // 143, 211, 279 and 347.
        float width = 5 * Assets.pixelSolid.getWidth() + 10;
        ticks += 1;

        if(ticks > 8)
        {
            activeIndicator += 1;

            if(activeIndicator > 4)
            {
                activeIndicator = 0;
            }

            ticks = 0;
        }

        for(int i = 0; i < 5; ++i)
        {
            if(i == activeIndicator)
            {
                batch.draw(Assets.pixelSolid, indicatorX + i * 68 - width / 2, indicatorY);
            }
            else 
            {
            	// Blending must be on for the 0.2 alpha in the batch colour to show. The colour is
            	// reset afterwards so later draws on the batch are not faded.
            	Gdx.gl.glEnable(GL20.GL_BLEND);
            	Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            	
            	batch.setColor(new Color(1, 1, 1, 0.2f));
                batch.draw(Assets.pixelSolid, indicatorX + i * 68 - width / 2, indicatorY);
                batch.setColor(new Color(1, 1, 1, 1));
            }
        }
    }
}
