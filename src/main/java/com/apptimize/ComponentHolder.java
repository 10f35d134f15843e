/*
 * Holds the Controller built during setup and returns it unchanged.
 */
package com.apptimize;

class ComponentHolder {
    private final Controller component;

    ComponentHolder(Controller component) {
        this.component = component;
    }

    Controller getComponent() {
        return component;
    }
}
