package DalvoTo.SearchBot;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * View of a whole map: one tile a node, laid out as the map file is.
 */
@SuppressWarnings("serial")
public class TileMap extends JPanel {

    private final List<Tile> tiles = new ArrayList<>();

    /**
     * Constructor for TileMap.
     *
     * @param map the map to show
     * @param showUnseen flag for whether or not tiles not yet viewed are shown
     *          on the grid
     */
    public TileMap(NodeMap map, boolean showUnseen) {
        super(new GridBagLayout());
        GridBagConstraints place = new GridBagConstraints();
        Node[][] grid = map.getGrid();

        // Tiles are added row by row, so a component's index is a running count over the rows, not
        // y times a fixed width.
        for (int y = 0; y < grid.length; y++) {
            for (int x = 0; x < grid[y].length; x++) {
                Node node = grid[y][x];
                Tile tile;
                // Start and goal are matched by identity before cost. A cost above 0 comes only
                // from a digit 1 to 9.
                if (node == map.getStart()) {
                    tile = new TileStart(node, showUnseen);
                } else if (node == map.getGoal()) {
                    tile = new TileGoal(node, showUnseen);
                } else if (node.getCost() > 0) {
                    tile = new TileCost(node, showUnseen);
                } else {
                    tile = new TileSpace(node, showUnseen);
                }
                tiles.add(tile);
                // One constraints object is reused; GridBagLayout keeps its own copy on each add.
                place.gridx = x;
                place.gridy = y;
                add(tile, place);
            }
        }
    }

    /** Resets every tile and so its node. */
    public void reset() {
        // This runs in the order the tiles were added.
        for (Tile tile : tiles) {
            tile.reset();
        }
    }
}
