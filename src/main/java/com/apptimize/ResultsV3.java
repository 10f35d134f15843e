/*
 * Wraps the map from key to Algorithm that TestEngine.getAlgorithm reads.
 */
package com.apptimize;

import java.util.Map;

class ResultsV3 {
    final Map<String, Algorithm> algorithms;

    ResultsV3(Map<String, Algorithm> algorithms) {
        this.algorithms = algorithms;
    }
}
