/*
 * Supplies an ApptimizeVar declaration on request.
 */
package com.apptimize;

interface VarSupplier {
    ApptimizeVar getVariable();
}
