package DalvoTo.SearchBot;

import java.beans.PropertyChangeEvent;

/**
 * Controller for cost tiles in a map. These have an image of the cost of the
 * tile in the center of them. Accordingly, they have a slightly more in depth
 * propertyChange() method and use of members of SBConstants.
 * 
 * 
 */
@SuppressWarnings("serial")
public class TileCost extends Tile {

    int cost;

    /**
     * Constructor for TileCost.
     *
     * @param node the corresponding node
     * @param showUnseen flag for whether or not tiles not yet viewed are shown
     *          on the grid
     */
    protected TileCost(Node node, boolean showUnseen) {
        super(node, showUnseen);

        // The cost is read once here and reused on Reset, so later changes to the node's cost are
        // not picked up by Reset.
        cost = node.getCost();

        // The cost arrays are indexed from zero, so cost must be at least 1 and at most the array
        // length; cost 1 uses element 0.
        setImage(SBConstants.IMAGE_COST[cost - 1]); // sets the center image as
                                                    // dependent on cost
    }

    /**
     * Handles any change of state that may occur to the corresponding node.
     * After the changes handled by Tile, this also handles Traveled, Bot is
     * here, Bot has turned and Reset.
     * 
     * @param evt the event caused by a state change in node
     * @post the images will be updated accordingly
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The base handler runs first, so for a name both classes handle, the settings made here
        // win; the tile then repaints twice.
        super.propertyChange(evt);

        String change = evt.getPropertyName();

        if (change.equals("Traveled")) {
            setBackground(SBConstants.COLOR_TRAVELED);
            setBackgroundImage(SBConstants.IMAGE_TRAVELED);
        }

        else if (change.equals("Bot is here")) {
            if ((Boolean) evt.getNewValue()) {
                // Only headings 0 to 3 change the image; any other value leaves the previous image
                // in place.
                if (Bot.HEADING == 0) {
                    setImage(SBConstants.IMAGE_BOT_NORTH);
                } else if (Bot.HEADING == 1) {
                    setImage(SBConstants.IMAGE_BOT_EAST);
                } else if (Bot.HEADING == 2) {
                    setImage(SBConstants.IMAGE_BOT_SOUTH);
                } else if (Bot.HEADING == 3) {
                    setImage(SBConstants.IMAGE_BOT_WEST);
                }
            } else { // set the image back to normal now that the bot has left
                // After the bot leaves, the tile uses the after-cost image for the node's current
                // cost instead of the plain cost image, so a visited tile looks different until
                // Reset.
                setImage(SBConstants.IMAGE_AFTER_COST[getNode().getCost() - 1]);
            }
        }

        else if (change.equals("Bot has turned")) {
            if (Bot.HEADING == 0) {
                setImage(SBConstants.IMAGE_BOT_NORTH);
            } else if (Bot.HEADING == 1) {
                setImage(SBConstants.IMAGE_BOT_EAST);
            } else if (Bot.HEADING == 2) {
                setImage(SBConstants.IMAGE_BOT_SOUTH);
            } else if (Bot.HEADING == 3) {
                setImage(SBConstants.IMAGE_BOT_WEST);
            }
        } else if (change.equals("Reset")) {
            setBackground(SBConstants.COLOR_DEFAULT);
            setBackgroundImage(SBConstants.IMAGE_DEFAULT);

            // Reset restores the plain cost image using the cost captured in the constructor.
            setImage(SBConstants.IMAGE_COST[cost - 1]);
        }

        repaint();
    }

}
