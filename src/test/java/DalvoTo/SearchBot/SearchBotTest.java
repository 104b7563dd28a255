package DalvoTo.SearchBot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests of opening a map and of how its tiles show.
 */
public class SearchBotTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Writes the text to a map file and opens it. */
    private NodeMap open(String text) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), text);
        return new NodeMap(file.getPath());
    }

    /** Paints the tile once, off screen. */
    private static void paint(Tile tile) {
        BufferedImage canvas = new BufferedImage(SBConstants.TILE_WIDTH,
                SBConstants.TILE_HEIGHT, BufferedImage.TYPE_INT_ARGB);
        tile.paintComponent(canvas.createGraphics());
    }

    @Test
    public void openingAMapGivesEachSymbolItsTileWithTheBotOnTheStart() throws Exception {
        NodeMap map = open("S.\n3G\n");
        TileMap tileMap = new TileMap(map, false);
        new Bot(map);

        Component[] tiles = tileMap.getComponents();
        assertEquals(TileStart.class, tiles[0].getClass());
        assertEquals(TileSpace.class, tiles[1].getClass());
        assertEquals(TileCost.class, tiles[2].getClass());
        assertEquals(TileGoal.class, tiles[3].getClass());
        assertSame(SBConstants.IMAGE_COST[2], ((Tile) tiles[2]).getImage());
        assertSame(SBConstants.IMAGE_BOT_NORTH, ((Tile) tiles[0]).getImage());
        assertTrue(map.getStart().getIsViewed());
    }

    @Test
    public void aTileNotViewedPaintsAsUnseenUnlessShowUnseen() {
        Node node = new Node(0, 0, 0);
        Tile hidden = new TileSpace(node, false);
        Tile shown = new TileSpace(node, true);

        paint(hidden);
        paint(shown);
        assertEquals(SBConstants.COLOR_UNSEEN, hidden.getBackground());
        assertEquals(SBConstants.COLOR_DEFAULT, shown.getBackground());

        node.setIsViewed();
        paint(hidden);
        assertEquals(SBConstants.COLOR_VIEWED, hidden.getBackground());
    }

    @Test
    public void aSecondStartOrGoalIsRejected() {
        assertThrows(TooManyStartingLocationsException.class, () -> open("S.G\n.S.\n"));
        assertThrows(TooManyGoalLocationsException.class, () -> open("S.G\nG..\n"));
    }
}
