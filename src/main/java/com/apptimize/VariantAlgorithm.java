/*
 * Algorithm that also keeps a method name, passing type, value and default flag to the base.
 */
package com.apptimize;

class VariantAlgorithm extends Algorithm {
    private final String methodName;

    VariantAlgorithm(String testName, String methodName, boolean usesDefaultValue, Object value, String type) {
        super(type, value, usesDefaultValue);
        this.methodName = methodName;
    }

    String getMethodName() {
        return methodName;
    }
}
