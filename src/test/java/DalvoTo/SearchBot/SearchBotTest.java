/*
 * Tests that open map text written to a temporary file into a NodeMap, build a TileMap and a Bot
 * on it, then check each tile's class, image and background, the rejection of a second S or G, the
 * exact path a run travels and the state a reset restores. Bot.HEADING is static, so its value
 * carries between tests and each test that checks it first builds a Bot, whose reset sets it to 0.
 */
package DalvoTo.SearchBot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests of opening a map, of how its tiles show, and of the bot's run and
 * reset.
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

    /** The straight way from S to G crosses a 9; the cheapest goes around it. */
    private static final String DETOUR_MAP = "S.\n9.\nG.\n";

    /** Paints the tile once, off screen. */
    private static void paint(Tile tile) {
        BufferedImage canvas = new BufferedImage(SBConstants.TILE_WIDTH,
                SBConstants.TILE_HEIGHT, BufferedImage.TYPE_INT_ARGB);
        // The tile's own paintComponent is called on an image's graphics, so no window is needed.
        tile.paintComponent(canvas.createGraphics());
    }

    @Test
    public void openingAMapGivesEachSymbolItsTileWithTheBotOnTheStart() throws Exception {
        // Row-major order gives the tiles S, blank, 3, G, matched one for one below.
        NodeMap map = open("S.\n3G\n");
        TileMap tileMap = new TileMap(map, false);
        new Bot(map);

        Component[] tiles = tileMap.getComponents();
        assertEquals(TileStart.class, tiles[0].getClass());
        assertEquals(TileSpace.class, tiles[1].getClass());
        assertEquals(TileCost.class, tiles[2].getClass());
        assertEquals(TileGoal.class, tiles[3].getClass());
        // IMAGE_COST is indexed by cost - 1, so the 3 tile shows index 2.
        assertSame(SBConstants.IMAGE_COST[2], ((Tile) tiles[2]).getImage());
        assertSame(SBConstants.IMAGE_BOT_NORTH, ((Tile) tiles[0]).getImage());
        assertTrue(map.getStart().getIsViewed());
    }

    @Test
    public void aTileNotViewedPaintsAsUnseenUnlessShowUnseen() {
        Node node = new Node(0, 0, 0);
        Tile hidden = new TileSpace(node, false);
        Tile shown = new TileSpace(node, true);

        // Both tiles share one unviewed node; only the showUnseen flag differs, and each is
        // painted before its background is read.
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
        // The second S sits on the second row, after the first row has already set start.
        assertThrows(TooManyStartingLocationsException.class, () -> open("S.G\n.S.\n"));
        assertThrows(TooManyGoalLocationsException.class, () -> open("S.G\nG..\n"));
    }

    @Test
    public void aRunTravelsExactlyTheCheapestPath() throws Exception {
        NodeMap map = open(DETOUR_MAP);
        TileMap tileMap = new TileMap(map, false);
        new Bot(map).run();

        List<String> traveled = new ArrayList<>();
        for (Component tile : tileMap.getComponents()) {
            if (((Tile) tile).getNode().getIsTraveled()) {
                traveled.add(tile.toString());
                assertEquals(SBConstants.COLOR_TRAVELED, tile.getBackground());
            }
        }
        // Straight down through the 9 costs 10 + 1 = 11; around the right column costs 1 + 1 + 1 +
        // 1 = 4. The list follows row-major tile order, not the order of travel.
        assertEquals(List.of("(0, 0)", "(1, 0)", "(1, 1)", "(0, 2)", "(1, 2)"), traveled);
        // The last move, from (1, 2) to the goal at (0, 2), faces west.
        assertEquals(3, Bot.HEADING); // the last step goes west
    }

    @Test
    public void aResetAfterARunPutsTheMapBackAsItOpened() throws Exception {
        NodeMap map = open(DETOUR_MAP);
        TileMap tileMap = new TileMap(map, false);
        Bot bot = new Bot(map);
        bot.run();
        tileMap.reset();
        bot.reset();

        for (Component component : tileMap.getComponents()) {
            Node node = ((Tile) component).getNode();
            assertFalse(node.getIsTraveled() || node.getIsEvaluated());
            // bot.reset marks the start viewed again, so only the start expects COLOR_VIEWED.
            Color opened = node == map.getStart() ? SBConstants.COLOR_VIEWED
                    : SBConstants.COLOR_DEFAULT;
            assertEquals(opened, component.getBackground());
        }
        assertSame(SBConstants.IMAGE_BOT_NORTH, ((Tile) tileMap.getComponent(0)).getImage());
        assertSame(SBConstants.IMAGE_SPACE, ((Tile) tileMap.getComponent(1)).getImage());
        assertEquals(0, Bot.HEADING);
    }
}
