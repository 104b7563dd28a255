package DalvoTo.SearchBot;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Reads a map file into a grid of nodes linked to their neighbours. One line
 * is a row, one character a square: S the start, G the goal, 1 to 9 a cost
 * tile, . a blank space.
 */
public class NodeMap {

    private final Node[][] grid; // grid[y][x], one row a line
    private Node start;
    private Node goal;

    /**
     * Constructor for NodeMap.
     *
     * @param path the map file's path
     * @throws IOException when the file can't be read
     * @throws TooManyStartingLocationsException when the map has a second S
     * @throws TooManyGoalLocationsException when the map has a second G
     */
    public NodeMap(String path) throws IOException, TooManyStartingLocationsException,
            TooManyGoalLocationsException {
        List<String> lines = Files.readAllLines(Paths.get(path));
        // Rows take their own line's length, so the grid may be ragged.
        grid = new Node[lines.size()][];

        for (int y = 0; y < grid.length; y++) {
            String line = lines.get(y);
            grid[y] = new Node[line.length()];

            for (int x = 0; x < line.length(); x++) {
                char symbol = line.charAt(x);
                // '7' - '0' gives 7. S, G, '.', '0' and any other character make a node of cost 0.
                int cost = symbol >= '1' && symbol <= '9' ? symbol - '0' : 0;
                Node node = new Node(x, y, cost);
                grid[y][x] = node;

                if (symbol == SBConstants.SYMBOL_START) {
                    if (start != null) {
                        throw new TooManyStartingLocationsException();
                    }
                    start = node;
                } else if (symbol == SBConstants.SYMBOL_GOAL) {
                    if (goal != null) {
                        throw new TooManyGoalLocationsException();
                    }
                    goal = node;
                }

                // link to the west and north neighbours, which exist already
                if (x > 0) {
                    // Only west and north are linked, because the east and south nodes don't exist
                    // yet; link adds the reverse side.
                    link(node, 3, grid[y][x - 1]);
                }
                // When the row above is shorter, there is no node above this one, so there is no
                // north link.
                if (y > 0 && x < grid[y - 1].length) {
                    link(node, 0, grid[y - 1][x]);
                }
            }
        }
    }

    /**
     * Links two nodes both ways.
     *
     * @param node the node
     * @param heading the direction from node to neighbor
     * @param neighbor the node beside it
     */
    private static void link(Node node, int heading, Node neighbor) {
        node.setNeighbor(heading, neighbor);
        // Adding 2 mod 4 gives the opposite heading: 0 and 2 pair up, as do 1 and 3, e.g. (3 + 2)
        // % 4 = 1.
        neighbor.setNeighbor((heading + 2) % 4, node);
    }

    /**
     * Getter for the grid.
     *
     * @return the nodes, grid[y][x]
     */
    public Node[][] getGrid() {
        return grid;
    }

    /** @return the start node */
    public Node getStart() {
        return start;
    }

    /** @return the goal node */
    public Node getGoal() {
        return goal;
    }
}
