/*
 * Immutable record of one test's name, variant state and attribute map, built by
 * TestEngine.setVariant and kept there by test name.
 */
package com.apptimize;

import java.util.Map;

public class ApptimizeTestInfo {
    public final String testName;
    public final VariantState state;
    public final Map<String, Object> attributes;

    ApptimizeTestInfo(String testName, VariantState state, Map<String, Object> attributes) {
        this.testName = testName;
        this.state = state;
        this.attributes = attributes;
    }
}
