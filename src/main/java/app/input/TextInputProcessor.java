/*
 * Appends each typed printable character to the shared static Console.inputText and ignores every
 * other input event. Every handler returns false, so no event is marked as consumed and any other
 * processor in a chain still sees it.
 */
package app.input;

import game.Console;

import com.badlogic.gdx.InputProcessor;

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
		// Control characters such as backspace and enter are left out, since the console acts on
		// those keys itself.
		if (!Character.isISOControl(character)) Console.inputText += character;
		
		// Returning false here leaves the character unconsumed even though it was appended.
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
