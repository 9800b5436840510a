/*
 * The constructor accepts a Console and keeps nothing from it.
 */
package app.input;

import game.Console;

public final class InputHolder
{
	public InputHolder(Console console)
	{
	}
}
