/*
 * Draws a horizontal slider with a ShapeRenderer: a light fill from x to x plus fillWidth, a
 * darker track over the rest of the 420-pixel length, and a handle at the fill's end. update must
 * run each frame before render. It unprojects the pointer through the camera, starts a drag when
 * the handle is touched and the screen's activeSlider lock is free, and moves fillWidth while
 * dragging.
 */
package app.ui.widget;

import game.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public final class Slider
{
	private int x;
	private int y;
	private int trackLength = 420;
	
	private float height;
	private float handleWidth;
	private float fillWidth;
	
	public boolean dragging;
	
	private OrthographicCamera camera;
	private Vector3 touchPoint;
	
	private Color fillColor;
	private Color trackColor;
	private Color handleColor;
	
	/**
	 * Creates a slider widget.
	 */
	public Slider(int x, int y, OrthographicCamera camera)
	{
		this.x = x;
		this.y = y;
		
		this.camera = camera;
		
		fillColor = new Color(0.8392157f, 0.8392157f, 0.8392157f, 1f);
		trackColor = new Color(0.44705883f, 0.44705883f, 0.44705883f, 1f);
		handleColor = Color.WHITE;
	}
	
	/**
	 * Updates the slider.
	 */
	public final void update(GameScreen screen)
	{
		if(touchPoint == null)
		{
			touchPoint = new Vector3();
		}
		
		// The fill follows the previous frame's touch position, saved here before touchPoint is
		// overwritten.
		float lastX = touchPoint.x;
		float lastY = touchPoint.y;
		
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		
		final Rectangle handle = new Rectangle(x + fillWidth, y , handleWidth, height);
		
		if(handle.contains(touchPoint.x, touchPoint.y))
		{
			// screen.activeSlider acts as a lock, so a drag starts only when no other slider
			// holds it.
			if(screen.activeSlider == null && Gdx.input.isTouched())
			{
				dragging = true;
				screen.activeSlider = this;
			}
		}
		
		if(!Gdx.input.isTouched())
		{
			dragging = false;
			screen.activeSlider = null;
		}
		
		if(dragging)
		{
			if(lastX > x && lastX < x + trackLength)
			{
				// Centres the handle under the pointer: with x 100, lastX 300 and handleWidth 20,
				// fillWidth becomes 190, so the handle spans 290 to 310.
				fillWidth = (lastX - x) - handleWidth / 2;
			}
		}
	}
	
	/**
	 * Renders the slider to the screen.
	 */
	public final void render(ShapeRenderer renderer)
	{
		renderer.begin(ShapeType.Filled);
		renderer.setColor(fillColor);
		renderer.rect(x, y, fillWidth, 52);
		renderer.setColor(trackColor);
		renderer.rect(x + fillWidth, y, trackLength - fillWidth, 52);
		renderer.setColor(handleColor);
		// The bar is 52 high; a taller handle is centred on it, so a height of 72 sits 10 below y.
		renderer.rect(x + fillWidth, y - (height - 52) / 2, handleWidth, height);
		renderer.setColor(Color.WHITE);
		renderer.end();
	}
	
	/**
	 * Gets the percentage value of the slider.
	 */
	public final float getValue()
	{
		// Maps fillWidth onto 0 to 100 over 406 pixels: fillWidth 203 gives 50, the inverse of
		// setValue(50).
		float val = ((fillWidth * 100) / (trackLength - 14));
		
		if(val <= 0)
		{
			val = 0;
		}
		
		if(val > 99)
		{
			val = 100;
		}
		
		return val;
	}
	
	public final void setValue(float value)
	{
		fillWidth = (trackLength - 14) * value / 100;
	}
	
	public final void setHandleWidth(float width)
	{
		this.handleWidth = width;
	}
	
	public final void setHeight(float height)
	{
		this.height = height;
	}
}
