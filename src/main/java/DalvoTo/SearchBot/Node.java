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

    public int getCost() {
        return cost;
    }

    public boolean getIsViewed() {
        return isViewed;
    }

    public boolean getIsEvaluated() {
        return isEvaluated;
    }

    public boolean getSearchIsHere() {
        return searchIsHere;
    }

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

    public void setIsViewed() {
        isViewed = true;
        fire("Viewed", true);
    }

    public void setIsEvaluated() {
        isEvaluated = true;
        fire("Evaluated", true);
    }

    public void setSearchIsHere(boolean searchIsHere) {
        this.searchIsHere = searchIsHere;
        fire("Search is here", searchIsHere);
    }

    public void setIsTraveled() {
        isTraveled = true;
        fire("Traveled", true);
    }

    public void setBotIsHere(boolean botIsHere) {
        fire("Bot is here", botIsHere);
    }

    /** Tells the listeners that the bot on this node has turned. */
    public void botHasTurned() {
        fire("Bot has turned", Bot.HEADING);
    }

    /** Clears every flag and tells the listeners. */
    public void reset() {
        isViewed = false;
        isEvaluated = false;
        searchIsHere = false;
        isTraveled = false;
        fire("Reset", true);
    }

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
        support.firePropertyChange(name, null, value);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
