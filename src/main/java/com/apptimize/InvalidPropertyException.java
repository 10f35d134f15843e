/*
 * Checked exception carrying a message about an invalid property.
 */
package com.apptimize;

class InvalidPropertyException extends Exception {
    InvalidPropertyException(String message) {
        super(message);
    }
}
