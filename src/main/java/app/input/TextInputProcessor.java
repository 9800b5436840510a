package app.input;

import game.Console;

import com.badlogic.gdx.InputProcessor;

/**
 * Appends typed characters to Console.inputText and ignores all other events.
 */
public final class TextInputProcessor implements InputProcessor
{
	@Override
	public final boolean keyDown(int keycode)
	{
		return false;
	}
	
	@Override
	public final boolean keyUp(int keycode)
	{
		return false;
	}
	
	@Override
	public final boolean keyTyped(char character)
	{
		// No character is filtered here, so keys such as backspace or enter arrive as their char
		// values too.
		Console.inputText += character;
		
		// Returning false leaves the event unhandled, so other processors in a multiplexer still
		// receive it.
		return false;
	}
	
	@Override
	public final boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		return false;
	}
	
	@Override
	public final boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		return false;
	}
	
	@Override
	public final boolean touchDragged(int screenX, int screenY, int pointer)
	{
		return false;
	}
	
	@Override
	public final boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}
	
	@Override
	public final boolean scrolled(int amount)
	{
		return false;
	}
}
