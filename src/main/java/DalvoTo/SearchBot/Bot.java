package DalvoTo.SearchBot;

import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * The bot: from its node it searches for the cheapest path to the goal,
 * showing the search on the map, then travels that path.
 */
public class Bot implements Runnable {

    /** The way the bot faces: 0 north, 1 east, 2 south, 3 west. */
    static int HEADING = 0;

    private final NodeMap map;
    private Node node; // the node the bot stands on

    /** A node on the frontier with the cost of the path to it. */
    private record Step(Node node, int cost) {
    }

    /**
     * Constructor for Bot: it stands on the start, facing north.
     *
     * @param map the map the bot is on
     */
    public Bot(NodeMap map) {
        this.map = map;
        reset();
    }

    /**
     * Uniform-cost search from the bot's node to the goal, where entering a
     * node costs 1 plus its cost; then the bot travels the path found.
     */
    @Override
    public void run() {
        Node goal = map.getGoal();
        Map<Node, Integer> costs = new HashMap<>();
        Map<Node, Node> previous = new HashMap<>();
        // The frontier polls the lowest path cost first; entries with equal costs come out in no
        // set order.
        PriorityQueue<Step> frontier = new PriorityQueue<>(Comparator.comparingInt(Step::cost));
        costs.put(node, 0);
        frontier.add(new Step(node, 0));

        // With no negative cost, the first time the goal is evaluated its cost is final, so the
        // search stops there. It also stops when the frontier runs out and the goal is
        // unreachable.
        while (!frontier.isEmpty() && !goal.getIsEvaluated()) {
            Node current = frontier.poll().node();
            // A node is queued again each time a cheaper path to it is found, so older entries for
            // it are skipped here.
            if (current.getIsEvaluated()) { // reached again at a higher cost
                continue;
            }
            current.setSearchIsHere(true);
            pause();
            current.setIsEvaluated();
            current.setSearchIsHere(false);

            for (int heading = 0; heading < 4; heading++) {
                Node neighbor = current.getNeighbor(heading);
                if (neighbor == null) {
                    continue;
                }
                // Each call to setIsViewed fires again, so a node already viewed is not marked a
                // second time.
                if (!neighbor.getIsViewed()) {
                    neighbor.setIsViewed();
                }
                // A blank tile adds 1 and a 9 adds 10. On S.\n9.\nG. the path straight down costs
                // 11 and the way around costs 4.
                int cost = costs.get(current) + 1 + neighbor.getCost();
                if (cost < costs.getOrDefault(neighbor, Integer.MAX_VALUE)) {
                    costs.put(neighbor, cost);
                    previous.put(neighbor, current);
                    frontier.add(new Step(neighbor, cost));
                }
            }
        }

        // When the goal is unreachable, the bot stays where it is.
        if (goal.getIsEvaluated()) {
            travel(goal, previous);
        }
    }

    /**
     * Travels the path found, turning to face each step first.
     *
     * @param goal the end of the path
     * @param previous for each node on the path, the node before it
     */
    private void travel(Node goal, Map<Node, Node> previous) {
        Deque<Node> path = new ArrayDeque<>();
        // Every node on the path has an entry in previous. When the goal is the bot's node, the
        // path is empty.
        for (Node step = goal; step != node; step = previous.get(step)) {
            path.push(step);
        }

        node.setIsTraveled();
        for (Node next : path) {
            int heading = 0;
            // The next node is always a neighbour, so this stops before heading reaches 4.
            while (node.getNeighbor(heading) != next) {
                heading++;
            }
            if (heading != HEADING) {
                // This is set before botHasTurned, which fires the shared HEADING.
                HEADING = heading;
                node.botHasTurned();
                pause();
            }
            node.setBotIsHere(false);
            next.setIsTraveled();
            next.setBotIsHere(true);
            node = next;
            pause();
        }
    }

    /** Puts the bot back on the start, facing north. */
    public void reset() {
        HEADING = 0;
        node = map.getStart();
        node.setIsViewed();
        node.setBotIsHere(true);
    }

    /** Waits DELAY so that each step shows. */
    private static void pause() {
        try {
            Thread.sleep(SBConstants.DELAY);
        } catch (InterruptedException e) {
            // The interrupt flag is restored, so every later sleep returns at once and the rest
            // runs without delay.
            Thread.currentThread().interrupt();
        }
    }
}
