/*
 * Base for overlays. It keeps the owning screen and gives empty draw and act hooks that subclasses
 * override.
 */
package uk.co.quasaren.minigames.pixelsmash.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.GameScreen;

public class Widget
{
    protected GameScreen screen;
    
    public Widget(GameScreen g)
    {
    	this.screen = g;
    }
    
    public void draw(SpriteBatch batch){}
    public void act() {}
}
