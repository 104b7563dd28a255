package DalvoTo.SearchBot;

import java.beans.PropertyChangeEvent;

/**
 * Controller for goal tiles in a map. All of a goal tile's properties were
 * dependent on the ones of the Tile class, thus only the propertyChange was
 * override.
 * 
 * 
 */
@SuppressWarnings("serial")
public class TileGoal extends Tile {

    /**
     * Constructor for goal tiles.
     *
     * @param node the node the Tile is looking at
     * @param showUnseen flag for whether or not tiles not yet viewed are shown
     *          on the grid
     */
    protected TileGoal(Node node, boolean showUnseen) {
        super(node, showUnseen);

        setImage(SBConstants.IMAGE_GOAL);
    }

    /**
     * Handles only Evaluated, Traveled and Reset; the handling of Tile is not
     * used for goal tiles.
     * 
     * @param evt the event caused by a state change in node
     * @post images will be changed accordingly
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The base handler is not called, so Viewed and search events change nothing on a goal
        // tile except a repaint.
        String change = evt.getPropertyName();

        // Evaluated repeats the base class handling, because the base class is skipped here.
        if (change.equals("Evaluated")) {
            setBackground(SBConstants.COLOR_EVALUATED);
            setBackgroundImage(SBConstants.IMAGE_EVALUATED);
        } else if (change.equals("Traveled")) {
            setBackground(SBConstants.COLOR_TRAVELED);
            setBackgroundImage(SBConstants.IMAGE_TRAVELED);
        } else if (change.equals("Reset")) {
            setBackground(SBConstants.COLOR_DEFAULT);
            setBackgroundImage(SBConstants.IMAGE_DEFAULT);
        }

        repaint();
    }

}
