/*
 * Full-screen overlay that starts opaque and stays until the screen is touched. From then on each
 * act call lowers alpha by 0.05, so it fades out over about 20 calls. When alpha reaches zero on a
 * PlayScreen, it removes itself by clearing that screen's overlay field. Every act call also sets
 * the music to half the stored volume.
 */
package uk.co.quasaren.minigames.pixelsmash.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.Assets;
import game.Console;
import game.GameScreen;
import uk.co.quasaren.minigames.pixelsmash.data.GameData;
import uk.co.quasaren.minigames.pixelsmash.screens.PlayScreen;

public final class FadeOverlay extends Widget
{
    private float alpha = 1.0F;
    private boolean touched = false;
    
    public FadeOverlay(GameScreen g)
    {
    	super(g);
    }
    
    @Override
    public final void draw(SpriteBatch batch)
    {
    	super.draw(batch);
    	
    	Gdx.gl.glEnable(GL20.GL_BLEND);
    	Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    	
    	batch.setColor(new Color(1, 1, 1, alpha));
    	batch.draw(Assets.aimScreenOverlay, 0, 0, 480, 800);
    	batch.setColor(new Color(1, 1, 1, 1));
    }

    @Override
    public final void act()
    {
    	Console.music.setVolume(GameData.musicVolume / 2.0F);
    	
        // touched latches, so one tap is enough to finish the whole fade.
        if(Gdx.input.justTouched()) touched = true;
        if(touched) alpha -= 0.05F;

        // On any screen other than PlayScreen, alpha keeps falling below zero and the overlay is
        // not removed here.
        if(alpha <= 0.0F && this.screen instanceof PlayScreen)
        {
            ((PlayScreen) this.screen).overlay = null;
        }
    }
}
