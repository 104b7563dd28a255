/*
 * A grid tile for the starting cell that reacts to the same property change events as an open cell
 * but keeps its start marker. A travel event only tints the background colour, and a reset event
 * puts the start image back as the background.
 */
package DalvoTo.SearchBot;

import java.beans.PropertyChangeEvent;

// a tile representing the starting location, extending Tile and taking on its properties
public class TileStart extends Tile
{
	protected TileStart(Node node, boolean simulationMode)
	{
		super(node, simulationMode);
		// The start marker is set as the background image, leaving the foreground image free for
		// the bot images set below.
		setBackgroundImage(SBConstants.IMAGE_START);
	}
	
	// a method to handle Property Change Events, updating accordingly
	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{
		super.propertyChange(evt);
		String propertyName = evt.getPropertyName();
		
		if(propertyName.equals("Traveled"))
			setBackground(SBConstants.COLOR_TRAVELED);
		else if(propertyName.equals("Bot is here"))
		{
			// True means the bot arrived on this tile. False swaps in the after-space foreground
			// while the start background stays.
			if((Boolean) evt.getNewValue())
			{
				// heading: 0 = north, 1 = east, 2 = south, 3 = west
				if(Bot.HEADING == 0)
					setImage(SBConstants.IMAGE_BOT_NORTH);
				else if(Bot.HEADING == 1)
					setImage(SBConstants.IMAGE_BOT_EAST);
				else if(Bot.HEADING == 2)
					setImage(SBConstants.IMAGE_BOT_SOUTH);
				else if(Bot.HEADING == 3)
					setImage(SBConstants.IMAGE_BOT_WEST);
			}
			
			else
				setImage(SBConstants.IMAGE_AFTER_SPACE);
		}
		else if(propertyName.equals("Bot has turned"))
		{
			if(Bot.HEADING == 0)
				setImage(SBConstants.IMAGE_BOT_NORTH);
			else if(Bot.HEADING == 1)
				setImage(SBConstants.IMAGE_BOT_EAST);
			else if(Bot.HEADING == 2)
				setImage(SBConstants.IMAGE_BOT_SOUTH);
			else if(Bot.HEADING == 3)
				setImage(SBConstants.IMAGE_BOT_WEST);
		}
		else if(propertyName.equals("Reset"))
		{
			setBackground(SBConstants.COLOR_DEFAULT);
			// Unlike an open cell, a reset here restores the start marker rather than the default
			// background image.
			setBackgroundImage(SBConstants.IMAGE_START);
		}
		
		repaint();
	}
}
