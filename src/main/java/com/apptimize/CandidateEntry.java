/*
 * One node in a tree of candidate components. Each entry owns a component and a CandidateSet of
 * children. Walking a rule's remaining path either stores that rule's results and depth here, when
 * the path ends at this entry, or passes the rest of the walk to the children. retainMatches later
 * prunes the tree by depth.
 */
package com.apptimize;

import java.util.ArrayList;
import java.util.List;

class CandidateEntry {
    private final Component component;
    private final CandidateSet children;
    private List<Result> results;
    /**
     * Stays null until a walk ends at this entry; being an Integer lets "no depth" be told apart
     * from depth zero.
     */
    private Integer depth;

    private CandidateEntry(Component component) {
        this.component = component;
        this.children = CandidateSet.create();
        this.results = new ArrayList<Result>();
    }

    static CandidateEntry create(List<Component> remainingPath, List<Result> results, Component component, int depth) {
        CandidateEntry entry = new CandidateEntry(component);
        entry.walk(remainingPath, results, 0, depth);
        return entry;
    }

    /**
     * When index equals the path length, this entry is the path's end and takes the results and
     * depth, replacing any set by an earlier walk. Otherwise the walk continues in the children
     * with the same index.
     */
    void walk(List<Component> path, List<Result> results, int index, int depth) {
        if (index == path.size()) {
            this.results = results;
            this.depth = depth;
        } else {
            children.walk(path, results, index, depth);
        }
    }

    /**
     * Children are pruned first. This entry's results are then emptied unless its stored depth
     * equals the given one, and it returns true when it matches or the children report a match.
     */
    boolean retainMatches(int depth) {
        boolean childMatches = CandidateSet.retainMatchesIn(children, depth);
        boolean matches = this.depth != null && this.depth == depth;
        if (!matches) {
            results = new ArrayList<Result>();
        }
        return matches || childMatches;
    }

    static Integer depthOf(CandidateEntry entry) {
        return entry.depth;
    }

    static List<Result> resultsOf(CandidateEntry entry) {
        return entry.results;
    }

    static Component componentOf(CandidateEntry entry) {
        return entry.component;
    }

    static CandidateSet childrenOf(CandidateEntry entry) {
        return entry.children;
    }
}
