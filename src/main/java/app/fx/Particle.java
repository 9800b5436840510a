package app.fx;

import game.GameScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

public class Particle
{
	private TextureRegion region;
	private Color tint = Color.BLUE;
	
	private float width;
	private float height;
	
	private float lifetime; // This is how long the particle will live.
	/**
	 * age counts render calls, so lifetime is measured in frames. If setLifetime is never called,
	 * lifetime stays 0 and the particle is removed on its first render.
	 */
	private float age = 0; // Frames the particle has lived so far.
	
	private float angle;
	
	private boolean bouncing;
	private boolean fading = true;
	private boolean shrinking;
	
	private float speed = 2; // How far a bouncing particle rises each frame.
	
	float x;
	float y;
	
	/**
	 * Creates a particle.
	 */
	public Particle(Texture texture, float x, float y, float width,
		float height)
	{
		this.x = x;
		this.y = y;
		
		region = new TextureRegion(texture);
		
		this.width = width;
		this.height = height;
		
		// Set a random angle.
		angle = MathUtils.random(0, 360);
	}
	
	/**
	 * Renders the particle to then screen.
	 */
	public void render(SpriteBatch batch, GameScreen screen)
	{
		age++;
		if (age >= lifetime)
		{
			// Identity match removes this exact object. The particle is still drawn for this
			// frame.
			screen.sprites.removeValue(this, true);
		}
		
		if (bouncing)
		{
			y += speed;
		}
		
		angle += 8;
		
		if (angle > 360)
		{
			angle = 0;
		}
		
		// Ordinary alpha blending, so the alpha below fades the sprite.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
		float alpha = 1;
		
		if (fading)
		{
			// This is age divided by lifetime. For example, age 30 of a 60-frame lifetime gives
			// 0.5, so alpha is 0.5.
			float progress = (age * 100) / lifetime / 100;
			
			if (progress < 0)
			{
				progress = 0;
			}
			
			alpha = 1 - progress;
		}
		
		batch.setColor(tint.r, tint.g, tint.b, alpha);
		
		// A shrinking particle's scale falls with age the way a fading one's alpha does.
		float scale = shrinking ? 1 - age / lifetime : 1;
		
		batch.draw(region, this.x, this.y, width / 2, height / 2, width,
			height, scale, scale, 0);
		// Resets the batch colour so later draws are not tinted.
		batch.setColor(1, 1, 1, 1);
	}
	
	public final void setLifetime(float lifetime)
	{
		this.lifetime = lifetime;
	}
	
	public final void setTint(Color tint)
	{
		this.tint = tint;
	}
	
	public final void setBouncing(boolean value)
	{
		bouncing = value;
	}
	
	public final void setFading(boolean value)
	{
		fading = value;
	}
	
	public final void setShrinking(boolean value)
	{
		shrinking = value;
	}
	
	public final void setSpeed(float speed)
	{
		this.speed = speed;
	}
}
