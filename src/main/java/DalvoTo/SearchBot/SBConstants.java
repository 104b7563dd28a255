package DalvoTo.SearchBot;

import java.awt.Color;
import java.awt.Image;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * Constants shared by the map, the bot and the tiles: tile size, colours,
 * images, map symbols and the bot's step delay.
 */
public final class SBConstants {

    public static final int TILE_WIDTH = 32;
    public static final int TILE_HEIGHT = 32;

    public static final Color COLOR_DEFAULT = Color.WHITE;
    public static final Color COLOR_VIEWED = new Color(255, 250, 180);
    public static final Color COLOR_EVALUATED = new Color(170, 200, 255);
    public static final Color COLOR_SEARCH = Color.ORANGE;
    public static final Color COLOR_TRAVELED = new Color(110, 200, 110);
    public static final Color COLOR_UNSEEN = Color.DARK_GRAY;

    /**
     * All images load when the class is first used. A missing or unreadable image makes that first
     * use fail.
     */
    public static final Image IMAGE_DEFAULT = load("default");
    public static final Image IMAGE_VIEWED = load("viewed");
    public static final Image IMAGE_EVALUATED = load("evaluated");
    public static final Image IMAGE_SEARCH = load("search");
    public static final Image IMAGE_TRAVELED = load("traveled");
    public static final Image IMAGE_UNSEEN = load("unseen");
    public static final Image IMAGE_SPACE = load("space");
    public static final Image IMAGE_AFTER_SPACE = load("after_space");
    public static final Image IMAGE_START = load("start");
    public static final Image IMAGE_GOAL = load("goal");
    public static final Image IMAGE_BOT_NORTH = load("bot_north");
    public static final Image IMAGE_BOT_EAST = load("bot_east");
    public static final Image IMAGE_BOT_SOUTH = load("bot_south");
    public static final Image IMAGE_BOT_WEST = load("bot_west");

    /** Images of the costs 1 to 9, indexed by cost - 1. */
    public static final Image[] IMAGE_COST = new Image[9];
    /** Images of the costs 1 to 9 once the bot has left, indexed by cost - 1. */
    public static final Image[] IMAGE_AFTER_COST = new Image[9];

    static {
        // Static initialisers run in textual order, so this block must stay below the two array
        // fields it fills.
        for (int i = 0; i < 9; i++) {
            IMAGE_COST[i] = load("cost_" + (i + 1));
            IMAGE_AFTER_COST[i] = load("after_cost_" + (i + 1));
        }
    }

    /**
     * Only S and G are named here; the digits 1 to 9 are read in NodeMap.
     */
    public static final char SYMBOL_START = 'S';
    public static final char SYMBOL_GOAL = 'G';

    /** Milliseconds the bot waits after each step of its search and travel. */
    public static final long DELAY = 100;

    /**
     * This class holds only constants and is never instantiated.
     */
    private SBConstants() {
    }

    /**
     * Loads an image from the images folder of the resources.
     *
     * @param name the file name without ".png"
     * @return the image
     */
    private static Image load(String name) {
        try {
            return ImageIO.read(SBConstants.class.getResource("/images/" + name + ".png"));
        } catch (IOException e) {
            // A static initialiser can't throw a checked exception, so the IOException is wrapped.
            throw new UncheckedIOException(e);
        }
    }
}
