/*
 * Tests for CandidateSet rule matching. Rules are applied as component paths, and match returns
 * the candidates whose first path element fits a component, with results ordered best score first.
 * matchChildren descends one path level, and a second applyAll replaces the earlier rules. A final
 * test reads components from a tree or from a plain list.
 */
package com.apptimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class CandidateSetTest {
    private final Component list = new Component("ListView");
    private final Component button = new Component("Button");
    private final Component text = new Component("TextView");
    /**
     * A null name acts as a wildcard, scoring 0 against any component.
     */
    private final Component any = new Component(null);
    private final MatchContext ctx = new MatchContext();

    /**
     * Builds a one-result rule whose path is the given components in order.
     */
    private static Rule rule(Result result, Component... path) {
        return new Rule(Arrays.asList(path), Collections.singletonList(result));
    }

    @Test
    public void rulePathsMatchBestFirstAndDescend() {
        ViewResult onList = new ViewResult();
        ComponentResult onButton = new ComponentResult();
        ViewResult onText = new ViewResult();
        ViewResult onAny = new ViewResult();
        CandidateSet set = CandidateSet.create();
        // An empty set has no first score.
        assertNull(set.getFirstScore());
        set.applyAll(Arrays.asList(rule(onAny, any), rule(onList, list), rule(onButton, list, button), rule(onText, list, text)));

        CandidateSet matched = set.match(list, ctx);
        // The exact match scores 1 and the wildcard 0, so onList comes before onAny; the longer
        // list paths add no results at this level.
        assertEquals(Arrays.<Result>asList(onList, onAny), matched.collectResults());
        assertEquals(Integer.valueOf(1), matched.getFirstScore());
        // Every rule path except the wildcard's starts with list, which scores -1 against button,
        // so only the wildcard applies.
        assertEquals(Arrays.<Result>asList(onAny), set.match(button, ctx).collectResults());

        // Descending from list with button reaches the end of the list-button path, whose
        // ComponentResult is kept apart from view results.
        CandidateSet child = matched.matchChildren(button, ctx);
        assertEquals(Arrays.asList(onButton), child.getComponentResults());
        assertTrue(child.getViewResults().isEmpty());
        assertEquals(Arrays.asList(onText), matched.matchChildren(text, ctx).getViewResults());
        // No rule has a list-list path, so descending with list finds nothing.
        assertTrue(matched.matchChildren(list, ctx).isEmpty());
    }

    @Test
    public void secondApplyAllDropsTheFirstRules() {
        ViewResult first = new ViewResult();
        ViewResult second = new ViewResult();
        CandidateSet set = CandidateSet.create();
        // The first applyAll runs with logging enabled; finally restores the flag so other tests
        // run with it off.
        Log.enabled = true;
        try {
            set.applyAll(Arrays.asList(rule(first, list, button), rule(first, text)));
        } finally {
            Log.enabled = false;
        }
        // The second rule set replaces the first, so text no longer matches and button now yields
        // only the second result.
        set.applyAll(Arrays.asList(rule(second, list), rule(second, button)));
        assertEquals(Arrays.<Result>asList(second), set.match(button, ctx).collectResults());

        assertTrue(set.match(text, ctx).isEmpty());
        CandidateSet matched = set.match(list, ctx);
        assertEquals(Integer.valueOf(2), matched.getFirstScore());
        assertEquals(Arrays.<Result>asList(second), matched.collectResults());
        // The old list-button path is gone, so descending with button finds nothing.
        assertTrue(matched.matchChildren(button, ctx).isEmpty());
    }

    @Test
    public void componentSourceReadsATreeOrAList() {
        // The tree read runs with Scheduler.active set, and finally clears it so later tests see
        // it false.
        Scheduler.active = true;
        try {
            assertEquals(Arrays.asList(list), ComponentSource.fromTree(new ViewHierarchy(list, null)).getComponents());
        } finally {
            Scheduler.active = false;
        }
        // A list source returns the components in the order given.
        assertEquals(Arrays.asList(button, text), ComponentSource.fromList(Arrays.asList(button, text)).getComponents());
    }
}
