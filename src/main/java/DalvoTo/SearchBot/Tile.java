package DalvoTo.SearchBot;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/**
 * View controller for tiles in a map. All tiles have a background color and
 * image, tiles have an optional second image for when the search is on them.
 * 
 */
@SuppressWarnings("serial")
public abstract class Tile extends JPanel implements PropertyChangeListener {

    private Node node; // the corresponding node in the map
    private Image backgroundImage; // background image of the tile
    private Image image; // main image of the tile
    private Image searchImage; // the image put on top of the main one when the
                               // search is here
    private boolean showUnseen; // whether or not we can see unseen tiles

    /**
     * Constructor for Tile.
     *
     * @param node the node the tile is looking at
     * @param showUnseen flag for whether or not tiles not yet viewed are shown
     *          on the grid
     */
    protected Tile(Node node, boolean showUnseen) {
        this.node = node;
        this.showUnseen = showUnseen;

        // Registering here means this tile gets every state change of its node for as long as the
        // node lives; nothing in the class removes the listener.
        node.addPropertyChangeListener(this);

        // These defaults hold until the node reports a change; subclasses set the main image after
        // this constructor returns.
        setBackground(SBConstants.COLOR_DEFAULT);
        setBackgroundImage(SBConstants.IMAGE_DEFAULT);
        setSearchImage(SBConstants.IMAGE_SEARCH);

        setPreferredSize(new Dimension(SBConstants.TILE_WIDTH,
                                       SBConstants.TILE_HEIGHT));
    }

    /**
     * Getter for node.
     * 
     * @return the node the tile is looking at
     */
    protected Node getNode() {
        return node;
    }

    /**
     * Getter for tile background image.
     * 
     * @return the Image for the background of the tile
     */
    protected Image getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * Getter for image.
     * 
     * @return the Image for the tile's image
     */
    protected Image getImage() {
        return image;
    }

    /**
     * Getter for search image.
     * 
     * @return the search Image
     */
    protected Image getSearchImage() {
        return searchImage;
    }

    /**
     * Setter for backgroundImage.
     * 
     * @param backgroundImage the new background image
     */
    protected void setBackgroundImage(Image backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    /**
     * Setter for image.
     * 
     * @param image the new image
     */
    protected void setImage(Image image) {
        this.image = image;
    }

    /**
     * Setter for search image.
     * 
     * @param searchImage the new search image
     */
    protected void setSearchImage(Image searchImage) {
        this.searchImage = searchImage;
    }

    /**
     * Handles the change in state of the node and changes the images
     * accordingly. Supported state changes are: Viewed, Evaluated, Indicate
     * search is here, Remove indication that search is here.
     * 
     * @param evt the event cause by a state change in node
     * @post the images will be changed accordingly
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String change = evt.getPropertyName();

        // Event names are matched by exact string, so a node that fires a name spelled differently
        // is silently ignored apart from the repaint.
        if (change.equals("Viewed")) {
            setBackground(SBConstants.COLOR_VIEWED);
            setBackgroundImage(SBConstants.IMAGE_VIEWED);
        }

        else if (change.equals("Evaluated")) {
            setBackground(SBConstants.COLOR_EVALUATED);
            setBackgroundImage(SBConstants.IMAGE_EVALUATED);
        }

        else if (change.equals("Search is here")) {
            // The new value is unboxed as a Boolean, so this event must carry a non-null Boolean
            // or the cast and unboxing throw.
            if ((Boolean) evt.getNewValue()) {
                setBackground(SBConstants.COLOR_SEARCH);
            } else { // the search is not on this node anymore, so we reset back
                     // to the default
                if (node.getIsTraveled())
                    setBackground(SBConstants.COLOR_TRAVELED);
                else
                    setBackground(SBConstants.COLOR_EVALUATED);
            }
        }

        // Repaints on every event, including names no branch handles.
        repaint();
    }

    /**
     * Paints the tile depending on its type and whether or not it should show
     * that the bot has seen it regardless of its current state.
     * 
     * @param g the graphics of the tile
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        // When showUnseen is true, every tile is drawn in its real state whether or not the bot
        // has viewed it.
        if (showUnseen || node.getIsViewed()) {
            // The layers are drawn in order background, main image, search image, so each one
            // covers the one before it.
            g.drawImage(backgroundImage, 0, 0, null);

            g.drawImage(image, 0, 0, null);

            if (node.getSearchIsHere()) {
                g.drawImage(searchImage, 0, 0, null);
            }

        } else { // not showing the unseen tiles
            // This changes the component's background from inside painting, so the unseen color
            // shows from the next repaint on, not on this one.
            setBackground(SBConstants.COLOR_UNSEEN);

            g.drawImage(SBConstants.IMAGE_UNSEEN, 0, 0, null);
        }
    }

    /**
     * Resets the corresponding node.
     * 
     * @post the node is reset
     */
    protected void reset() {
        node.reset();
    }

    @Override
    public String toString() {
        return node.toString();
    }
}
