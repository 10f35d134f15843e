/*
 * Supplies a component list either from a ComponentTree, read again on each call, or from a fixed
 * copy of a list given at construction. A tree, when present, takes precedence.
 */
package com.apptimize;

import java.util.ArrayList;
import java.util.List;

class ComponentSource {
    private ComponentTree treeSource;
    private List<Component> componentList;

    public ComponentSource(ComponentTree treeSource, List<Component> items) {
        this.treeSource = treeSource;
        if (items == null) {
            this.componentList = null;
            return;
        }
        // Copying keeps later changes to the caller's list out of this source, while a null list
        // stays null.
        this.componentList = new ArrayList<Component>(items);
    }

    public static ComponentSource fromTree(ComponentTree treeSource) {
        return new ComponentSource(treeSource, null);
    }

    public static ComponentSource fromList(List<Component> items) {
        return new ComponentSource(null, items);
    }

    public ComponentTree getTreeSource() {
        return this.treeSource;
    }

    public List<Component> getComponents() {
        return (this.treeSource != null ? this.treeSource.getComponents() : this.componentList);
    }
}
