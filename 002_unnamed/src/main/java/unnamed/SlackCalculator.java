/*
 * Walks a dependency graph of layout nodes recursively to find extreme reachable offsets.
 * latestTime keeps the minimum and earliestTime the maximum. Each walk follows dependents in other
 * runs and also crosses its own run using the run's resolved size.
 */
package unnamed;

import java.util.ArrayList;

public final class SlackCalculator {
    public LayoutRun graph;
    public ArrayList nodes;

    // Smallest offset reached from this node along its dependencies
    public static long latestTime(Node node, long time1) {
        LayoutRun run = node.run;
        ArrayList dependencies = node.dependencies;
        // A node in a BarrierAnchor run ends the walk and returns the time it was given.
        if (run instanceof BarrierAnchor) return time1;

        int count = dependencies.size();
        long time2 = time1;
        int i = 0;
        while (i < count) {
            Object t = dependencies.get(i);
            if (t instanceof Node) {
                Node d = (Node) t;
                // Dependents in the same run are skipped. Others are visited at the time plus
                // their margin, so margin 8 from time 100 gives 108.
                if (d.run != run) time2 = Math.min(time2, latestTime(d, d.margin + time1));
            }
            i++;
        }
        // From an end node the walk also crosses back over the run: 300 minus a resolved size of
        // 120 gives a start at 180, and the start margin is subtracted from that value as a
        // further bound.
        if (run.endNode == node) {
            long baseTime = time1 - run.getResolvedSize();
            time2 = Math.min(time2, latestTime(run.startNode, baseTime));
            return Math.min(time2, baseTime - run.startNode.margin);
        }
        return time2;
    }

    // Largest offset reached from this node along its dependencies
    public static long earliestTime(Node node, long time1) {
        LayoutRun run = node.run;
        ArrayList dependencies = node.dependencies;
        if (run instanceof BarrierAnchor) return time1;

        int count = dependencies.size();
        long time2 = time1;
        int i = 0;
        while (i < count) {
            Object t = dependencies.get(i);
            if (t instanceof Node) {
                Node d = (Node) t;
                if (d.run != run) time2 = Math.max(time2, earliestTime(d, d.margin + time1));
            }
            i++;
        }
        // From a start node the end lies the resolved size later, so 100 plus 50 gives 150. The
        // end node's margin is then subtracted as a further bound.
        if (run.startNode == node) {
            long baseTime = time1 + run.getResolvedSize();
            time2 = Math.max(time2, earliestTime(run.endNode, baseTime));
            return Math.max(time2, baseTime - run.endNode.margin);
        }
        return time2;
    }
}
