/*
 * Moves a particle diagonally in a random direction at a random 3 to 8 pixels per frame on each
 * axis, after super.render has done the spin, fade and removal. Its own life starts at 3 and falls
 * by a random 0 to 2 each frame.
 */
package app.fx;

import game.GameScreen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

public class DriftingParticle extends Particle
{
	private float speedX;
	private float speedY;
	private float life = 3;
	private boolean movingRight;
	private boolean movingDown;
	
	public DriftingParticle(Texture texture, float x, float y, float width, float height)
	{
		super(texture, x, y, width, height);
		
		movingRight = MathUtils.randomBoolean();
		movingDown = MathUtils.randomBoolean();
		
		speedX = MathUtils.random(3f, 8f);
		speedY = MathUtils.random(3f, 8f);
	}
	
	@Override
	public final void render(SpriteBatch batch, GameScreen screen)
	{
		super.render(batch, screen);
		
		if (movingRight)
		{
			x += speedX;
		} else
		{
			x -= speedX;
		}
		
		if (movingDown)
		{
			y += speedY;
		} else
		{
			y -= speedY;
		}
		
		// Once life runs out, speedX eases off by 0.5 per frame while positive, and speedY keeps
		// dropping by 0.2 with no floor, so past zero the vertical drift reverses.
		if (life <= 0)
		{
			
			if(speedX > 0)
			{
				speedX -= 0.5f;
			}
			
			speedY -= 0.2f;
			
		} else
		{
			life -= MathUtils.random(0f, 2f);
		}
	}
	
	public final void setMovingDown(boolean movingDown)
	{
		this.movingDown = movingDown;
	}
}
