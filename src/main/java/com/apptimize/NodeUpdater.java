/*
 * Class with no members; the tests pass an instance to NodeTask.
 */
package com.apptimize;

class NodeUpdater {
}
