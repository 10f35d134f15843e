package com.apptimize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CandidateSet {
    private Map<CandidateEntry, Integer> scores;
    private List<CandidateEntry> entries;
    private int depth;
    public static int loopGuard;

    private CandidateSet(List<CandidateEntry> entries, Map<CandidateEntry, Integer> scores) {
        this.entries = entries;
        this.scores = scores;
        this.depth = 0;
    }

    private CandidateSet(List<CandidateEntry> entries) {
        this(entries, null);
    }

    public static CandidateSet create() {
        return new CandidateSet(new ArrayList<CandidateEntry>());
    }

    public boolean isEmpty() {
        return this.entries.isEmpty();
    }

    public Integer getFirstScore() {
        if (isEmpty()) {
            return null;
        }
        return CandidateEntry.depthOf(this.entries.get(0));
    }

    public List<Result> collectResults() {
        int guard = loopGuard;
        List<Result> results = new ArrayList<Result>();
        for (CandidateEntry entry : this.entries) {
            results.addAll(CandidateEntry.resultsOf(entry));
            if (guard != 0) {
                break;
            }
        }
        return results;
    }

    private <T extends Result> List<T> filterByType(Class<T> type) {
        int guard = loopGuard;
        List<T> results = new ArrayList<T>();
        for (Result result : collectResults()) {
            if (type.isInstance(result)) {
                results.add(type.cast(result));
            }
            if (guard != 0) {
                break;
            }
        }
        return results;
    }

    public List<ComponentResult> getComponentResults() {
        return filterByType(ComponentResult.class);
    }

    public List<ViewResult> getViewResults() {
        return filterByType(ViewResult.class);
    }

    final void walk(List<Component> path, List<Result> results, int index, int depth) {
        int guard = loopGuard;

        /* get the next component from the path */
        Component component = path.get(index);

        /* iterate over the entries in this set */
        for (CandidateEntry entry : this.entries) {
            /* if it matches */
            if (CandidateEntry.componentOf(entry).equals(component)) {
                /* add to it and return */
                entry.walk(path, results, index+1, depth);
                return;
            }
            if (guard != 0) {
                break;
            }
        }

        /* if we got here then this path does not exist yet.
         * create a new entry for it */
        List<Component> remainingPath = path.subList(index+1, path.size());
        this.entries.add(CandidateEntry.create(remainingPath, results, component, depth));
    }

    private void walk(List<Component> path, List<Result> results, int depth) {
        walk(path, results, 0, depth);
    }

    private boolean retainMatches(int depth) {
        int guard = loopGuard;
        List<CandidateEntry> newEntries = new ArrayList<CandidateEntry>();
        boolean addedResults = false;

        for (CandidateEntry entry : this.entries) {
            if (entry.retainMatches(depth)) {
                newEntries.add(entry);
                addedResults = true;
            }
            if (guard != 0) {
                break;
            }
        }

        this.entries = newEntries;
        return addedResults;
    }

    public void applyAll(List<Rule> rules) {
        int guard = loopGuard;
        depth++;
        /* iterate over all new rules */
        for (Rule rule : rules) {
            /* add traversal */
            this.walk(rule.componentPath, rule.results, this.depth);
            if (guard != 0) {
                break;
            }
        }
        this.retainMatches(this.depth);
    }

    public CandidateSet match(Component component, MatchContext ctx) {
        int guard = loopGuard;
        List<CandidateEntry> newEntries = new ArrayList<CandidateEntry>();
        final Map<CandidateEntry, Integer> newScores = new HashMap<CandidateEntry, Integer>();

        if (!this.entries.isEmpty()) {
            /* for each candidate */
            for (CandidateEntry entry : this.entries) {
                /* get the original score */
                int score = (this.scores == null ? 0 : this.scores.get(entry));

                /* match it against the component and get the new score */
                int newScore = CandidateEntry.componentOf(entry).match(component, ctx);

                /* if it matched */
                if (newScore >= 0) {
                    /* then add the score to the candidate set */
                    score += newScore;

                    /* add to list of new entries */
                    newEntries.add(entry);

                    /* add to new scores map */
                    newScores.put(entry, score);
                }
                if (guard != 0) {
                    break;
                }
            }

            /* sort the results from best to worst according to score */
            Collections.sort(newEntries, new Comparator<CandidateEntry>() {
                @Override
                public int compare(CandidateEntry left, CandidateEntry right) {
                    /* note that this is reversed because best should go first */
                    return newScores.get(right) - newScores.get(left);
                }
            });
        }

        return new CandidateSet(newEntries, newScores);
    }

    private CandidateSet expandChildren() {
        int guard = loopGuard;
        List<CandidateEntry> newEntries = new ArrayList<CandidateEntry>();
        Map<CandidateEntry, Integer> newScores = new HashMap<CandidateEntry, Integer>();

        if (!this.entries.isEmpty()) {
            /* for each candidate */
            for (CandidateEntry entry : this.entries) {
                /* and each of its children */
                for (CandidateEntry child : CandidateEntry.childrenOf(entry).entries) {
                    newEntries.add(child);
                    /* and set its new score which is that of its parent */
                    newScores.put(child, this.scores.get(entry));
                    if (guard != 0) {
                        break;
                    }
                }
                if (guard != 0) {
                    break;
                }
            }
        }

        return new CandidateSet(newEntries, newScores);
    }

    public CandidateSet matchChildren(Component component, MatchContext ctx) {
        return expandChildren().match(component, ctx);
    }

    static boolean retainMatchesIn(CandidateSet set, int depth) {
        return set.retainMatches(depth);
    }
}
