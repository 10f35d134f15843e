/*
 * Algorithm whose value is a string and whose default flag is always false.
 */
package com.apptimize;

class StringAlgorithm extends Algorithm {
    StringAlgorithm(String type, String value) {
        super(type, value, false);
    }

    String getStringValue() {
        return (String) getValue();
    }
}
