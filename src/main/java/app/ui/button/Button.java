package app.ui.button;

import game.CombustionGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Image button whose click area matches the texture size at x, y.
 */
public final class Button
{
	private OrthographicCamera camera;
	
	private float x;
	private float y;
	private int width;
	private int height;
	
	private Texture texture;
	
	private Vector3 touchPoint;
	
	private ButtonAction action;
	
	/**
	 * Initiates a button at location x, y, sized to its texture.
	 */
	public Button(float x, float y, Texture texture, OrthographicCamera camera)
	{
		// Until setAction is called, clicks go to the game's shared buttonScripts action.
		this.action = CombustionGame.getInstance().buttonScripts; // Default action taken from the game instance.
		
		this.camera = camera;
		this.x = x;
		this.y = y;
		this.texture = texture;
		height = this.texture.getHeight();
		width = this.texture.getWidth();
		
		touchPoint = new Vector3(0, 0, 0);
	}
	
	/**
	 * Checks if the button has been clicked then runs the method.
	 */
	public final void update()
	{
		// Screen coordinates are unprojected through the camera, so the hit test uses the same
		// world units as x, y and draw.
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		
		Rectangle buttonBounds = new Rectangle(x, y, width, height);
		
		if(buttonBounds.contains(touchPoint.x, touchPoint.y))
		{
			// justTouched is true only on the frame a touch begins, so holding down gives one
			// click, not one per frame.
			if(Gdx.input.justTouched())
			{
				action.onClick();
			}
		}
	}
	
	/**
	 * Draws the button to the screen.
	 */
	public final void draw(SpriteBatch batch)
	{
		batch.draw(texture, x, y, width, height);
	}
	
	/**
	 * Action that happens when button is clicked.
	 */
	public final void setAction(ButtonAction  newAction)
	{
		this.action = newAction;
	}
}
