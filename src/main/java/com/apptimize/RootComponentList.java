/*
 * Component list that starts with exactly one element, the root component, which is also kept in a
 * field.
 */
package com.apptimize;

import java.util.ArrayList;

class RootComponentList extends ArrayList<Component> {
    final Component rootComponent;
    final ViewHierarchy owner;

    RootComponentList(ViewHierarchy owner, Component rootComponent) {
        super();
        this.owner = owner;
        this.rootComponent = rootComponent;
        add(rootComponent);
    }
}
