package app.ui.widget;

import app.fonts.FontHolder;

/**
 * The constructor accepts a FontHolder but stores nothing.
 */
public class WidgetBase
{
	/**
	 * Base class for widgets.
	 */
	public WidgetBase(FontHolder font)
	{
	}
}
