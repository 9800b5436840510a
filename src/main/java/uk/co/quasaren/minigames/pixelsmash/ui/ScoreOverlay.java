/*
 * Game-over overlay. Its constructor adds three centred buttons to the owning screen's button
 * list: post score, try again and menu, each switching to a newly created screen. draw fades in
 * the game-over image with the score text, using alpha as the batch colour. act raises alpha by
 * 0.02 per call until it reaches 1, then stops. Every act call also sets the music to half the
 * stored volume.
 */
package uk.co.quasaren.minigames.pixelsmash.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.Assets;
import app.ui.button.Button;
import app.ui.button.SwitchScreenAction;
import game.Console;
import game.GameScreen;
import uk.co.quasaren.minigames.pixelsmash.data.GameData;
import uk.co.quasaren.minigames.pixelsmash.screens.MenuScreen;
import uk.co.quasaren.minigames.pixelsmash.screens.PlayScreen;
import uk.co.quasaren.minigames.pixelsmash.screens.ScoreScreen;

public final class ScoreOverlay extends Widget
{
    private float alpha = 0.0F;
    private boolean finished;

    public ScoreOverlay(GameScreen g)
    {
    	super(g);
    	
        Button btnPost = new Button((240 - Assets.btnPostScore.getWidth() / 2), 365,
                Assets.btnPostScore, GameScreen.camera);
        Button btnAgain = new Button((240 - Assets.btnTryAgain.getWidth() / 2), 244,
                Assets.btnTryAgain, GameScreen.camera);
        Button btnMenu = new Button((240 - Assets.btnMenu.getWidth() / 2), 122,
                Assets.btnMenu, GameScreen.camera);

        btnAgain.setAction(new SwitchScreenAction(new PlayScreen()));
        btnMenu.setAction(new SwitchScreenAction(new MenuScreen()));
        btnPost.setAction(new SwitchScreenAction(new ScoreScreen()));

        // The buttons join the screen's list right away, so they respond even while the overlay is
        // still nearly transparent.
        g.buttons.add(btnPost);
        g.buttons.add(btnAgain);
        g.buttons.add(btnMenu);
    }

    @Override
    public final void draw(SpriteBatch batch)
    {
    	super.draw(batch);
    	
    	Gdx.gl.glEnable(GL20.GL_BLEND);
    	Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    	
    	batch.setColor(new Color(1, 1, 1, alpha));
        batch.draw(Assets.gameOverScreenOverlay, 0, 0, 480, 800);
        // Each line is centred by subtracting half its measured width from 240.
        Assets.font.draw(batch, "You Scored:", 240.0F - Assets.font.getBounds("You Scored:").width / 2.0F, 610.0F);
        Assets.font.draw(batch, GameData.score + "", 240.0F - Assets.font.getBounds(GameData.score + "").width / 2.0F, 542.0F);
        batch.setColor(new Color(1, 1, 1, 1));
    }

    @Override
    public final void act()
    {
    	Console.music.setVolume(GameData.musicVolume / 2.0F);
    	
        if(!finished)
        {
            // Starting from 0, it takes about 50 calls to reach 1. Floating-point steps may need
            // one more call. finished then stops alpha from climbing further.
            alpha += 0.02F;

            if(alpha >= 1.0F)
            {
                finished = true;
            }
        }
    }
}
