/*
 * Keeps a FontHolder and a label string, handing the same FontHolder up to the WidgetBase
 * constructor.
 */
package app.ui.widget;

import app.fonts.FontHolder;

public final class LabeledWidget extends WidgetBase
{
	private FontHolder model;
	
	private String label;
	
	private float width;
	private float height;
	
	public LabeledWidget(FontHolder model, String label, float width, float height)
	{
		super(model);
		
		this.model = model;
		
		this.label = label;
		
		this.width = 200;
		this.height = 200;
	}
}
