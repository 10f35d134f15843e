/*
 * Pairs a component path with the results it yields; the tests feed these to
 * CandidateSet.applyAll.
 */
package com.apptimize;

import java.util.List;

class Rule {
    final List<Component> componentPath;
    final List<Result> results;

    Rule(List<Component> componentPath, List<Result> results) {
        this.componentPath = componentPath;
        this.results = results;
    }
}
