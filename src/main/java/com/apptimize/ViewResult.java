/*
 * Result subtype for view-level rule results; it adds no members.
 */
package com.apptimize;

class ViewResult extends Result {
}
