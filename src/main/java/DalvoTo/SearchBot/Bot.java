package DalvoTo.SearchBot;

/**
 * The bot that stands on the map's start.
 */
public class Bot {

    /** The way the bot faces: 0 north, 1 east, 2 south, 3 west. */
    static int HEADING = 0;

    private final NodeMap map;
    private Node node; // the node the bot stands on

    /**
     * Constructor for Bot: it stands on the start, facing north.
     *
     * @param map the map the bot is on
     */
    public Bot(NodeMap map) {
        this.map = map;
        HEADING = 0;
        node = map.getStart();
        node.setIsViewed();
        node.setBotIsHere(true);
    }
}
