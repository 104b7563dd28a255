package DalvoTo.SearchBot;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Model of one square of the map. Its tile listens to it, and each change of
 * state is fired under the property name that the tiles match.
 */
public class Node {

    private final int x;
    private final int y;
    private final int cost; // the digit of a cost tile, 0 otherwise
    /**
     * A null entry means that side has no node.
     */
    private final Node[] neighbors = new Node[4]; // indexed by heading:
                                                  // north, east, south, west
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    private boolean isViewed;
    private boolean isEvaluated;
    private boolean searchIsHere;
    private boolean isTraveled;

    /**
     * Constructor for Node.
     *
     * @param x the column of the node
     * @param y the row of the node
     * @param cost the cost of entering the node beyond 1
     */
    public Node(int x, int y, int cost) {
        this.x = x;
        this.y = y;
        this.cost = cost;
    }

    /** @return the digit of a cost tile, 0 otherwise */
    public int getCost() {
        return cost;
    }

    /** @return whether the bot has viewed the node */
    public boolean getIsViewed() {
        return isViewed;
    }

    /** @return whether the search has evaluated the node */
    public boolean getIsEvaluated() {
        return isEvaluated;
    }

    /** @return whether the search is on the node */
    public boolean getSearchIsHere() {
        return searchIsHere;
    }

    /** @return whether the bot has traveled the node */
    public boolean getIsTraveled() {
        return isTraveled;
    }

    /**
     * Getter for a neighbour.
     *
     * @param heading 0 north, 1 east, 2 south, 3 west
     * @return the neighbour in that direction, or null
     */
    public Node getNeighbor(int heading) {
        return neighbors[heading];
    }

    /**
     * Setter for a neighbour.
     *
     * @param heading 0 north, 1 east, 2 south, 3 west
     * @param neighbor the neighbour in that direction
     */
    public void setNeighbor(int heading, Node neighbor) {
        neighbors[heading] = neighbor;
    }

    /** Marks the node viewed and fires "Viewed". */
    public void setIsViewed() {
        isViewed = true;
        // The flag is set before firing, so listeners that read the getters see the new value.
        fire("Viewed", true);
    }

    /** Marks the node evaluated and fires "Evaluated". */
    public void setIsEvaluated() {
        isEvaluated = true;
        fire("Evaluated", true);
    }

    /** Sets whether the search is here and fires "Search is here". */
    public void setSearchIsHere(boolean searchIsHere) {
        this.searchIsHere = searchIsHere;
        fire("Search is here", searchIsHere);
    }

    /** Marks the node traveled and fires "Traveled". */
    public void setIsTraveled() {
        isTraveled = true;
        fire("Traveled", true);
    }

    /** Fires "Bot is here" with whether the bot is here. */
    public void setBotIsHere(boolean botIsHere) {
        // Nothing is stored here; only the event carries whether the bot is here.
        fire("Bot is here", botIsHere);
    }

    /** Tells the listeners that the bot on this node has turned. */
    public void botHasTurned() {
        // This fires the current Bot.HEADING, so that value must be set before this call.
        fire("Bot has turned", Bot.HEADING);
    }

    /** Clears every flag and tells the listeners. */
    public void reset() {
        isViewed = false;
        isEvaluated = false;
        searchIsHere = false;
        isTraveled = false;
        // Reset is fired after the flags are cleared, so listeners read them as false.
        fire("Reset", true);
    }

    /** Adds a listener, such as the node's tile. */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    /**
     * Fires a change with no old value, so that no call is dropped.
     *
     * @param name the property name that the tiles match
     * @param value the new value
     */
    private void fire(String name, Object value) {
        // PropertyChangeSupport skips the event only when both values are non-null and equal. A
        // null old value means setting the same value twice fires twice.
        support.firePropertyChange(name, null, value);
    }

    @Override
    public String toString() {
        // For example, "(1, 2)" is column 1, row 2.
        return "(" + x + ", " + y + ")";
    }
}
