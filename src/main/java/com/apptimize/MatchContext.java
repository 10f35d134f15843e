/*
 * Context passed to Component.match; it declares no members.
 */
package com.apptimize;

class MatchContext {
}
