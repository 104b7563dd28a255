/*
 * A grid tile for an open cell that redraws itself from property change events. A travel event
 * marks its background, the bot's arrival or turn draws a bot image facing the shared Bot.HEADING
 * value, and the bot's departure leaves an after-space image. A reset event restores the default
 * look, and every event ends in a repaint.
 */
package DalvoTo.SearchBot;

import java.beans.PropertyChangeEvent;

// a tile representing an empty space, extending Tile
public class TileSpace extends Tile
{
	protected TileSpace(Node node, boolean simulationMode)
	{
		super(node, simulationMode);
		// The space image is the resting foreground that a reset event restores below.
		setImage(SBConstants.IMAGE_SPACE);
	}
	
	// a method to handle Property Change Events, updating accordingly
	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{
		super.propertyChange(evt);
		String propertyName = evt.getPropertyName();
		
		if(propertyName.equals("Traveled"))
		{
			setBackground(SBConstants.COLOR_TRAVELED);
			setBackgroundImage(SBConstants.IMAGE_TRAVELED);
		}
		else if(propertyName.equals("Bot is here"))
		{
			// The new value is cast to Boolean. True means the bot arrived on this tile, and false
			// means it left.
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
			// A heading outside 0 to 3 matches no branch, so the current image stays unchanged.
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
			setBackgroundImage(SBConstants.IMAGE_DEFAULT);
			setImage(SBConstants.IMAGE_SPACE);
		}
		
		// Repaint runs for every event, including property names none of the branches above match.
		repaint();
	}
}
