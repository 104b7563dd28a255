package DalvoTo.SearchBot;

import java.awt.BorderLayout;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The window: the map with the bot on it, and the Run and Reset buttons.
 * Its main starts the program.
 */
@SuppressWarnings("serial")
public class SBFrame extends JFrame {

    /**
     * Constructor for SBFrame.
     *
     * @param map the map to show
     * @param simulationMode flag for whether or not every tile is shown
     */
    public SBFrame(NodeMap map, boolean simulationMode) {
        super("SearchBot");
        TileMap tileMap = new TileMap(map, simulationMode); // before the bot, so
                                                            // its tile sees it
        Bot bot = new Bot(map);

        JButton run = new JButton("Run");
        // The bot runs on its own thread so that its sleeps don't block the event thread. Each
        // press starts another thread on the same bot.
        run.addActionListener(e -> new Thread(bot).start());
        JButton reset = new JButton("Reset");
        reset.addActionListener(e -> {
            tileMap.reset();
            // The tiles reset first, then the bot marks the start viewed again and shows itself
            // there.
            bot.reset();
        });
        JPanel buttons = new JPanel();
        buttons.add(run);
        buttons.add(reset);

        add(tileMap, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        pack();
    }

    /**
     * Opens the map given and shows it.
     *
     * @param args the map file's path, then optionally --simulation
     */
    public static void main(String[] args) {
        if (args.length == 0) {
            System.err.println("Usage: java -jar target/searchbot.jar MAP_FILE [--simulation]");
            System.exit(1);
        }
        // Only the second argument is checked; anything after it is ignored.
        boolean simulationMode = args.length > 1 && args[1].equals("--simulation");

        // The frame is built and shown on the event dispatch thread.
        SwingUtilities.invokeLater(() -> {
            try {
                new SBFrame(new NodeMap(args[0]), simulationMode).setVisible(true);
            } catch (IOException | TooManyStartingLocationsException
                    | TooManyGoalLocationsException e) {
                // The dialog is modal, so the exit happens only once it is closed.
                JOptionPane.showMessageDialog(null, e.getMessage(), "SearchBot",
                                              JOptionPane.ERROR_MESSAGE);
                System.exit(1);
            }
        });
    }
}
