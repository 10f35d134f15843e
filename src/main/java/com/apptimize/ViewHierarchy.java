/*
 * Component tree rooted at one component; each getComponents call returns a new RootComponentList
 * over this hierarchy and its root. The listener interface takes long and string updates.
 */
package com.apptimize;

import java.util.List;

public class ViewHierarchy implements ComponentTree {
    final Component root;
    final Listener listener;

    public ViewHierarchy(Component root, Listener listener) {
        this.root = root;
        this.listener = listener;
    }

    public List<Component> getComponents() {
        return new RootComponentList(this, root);
    }

    public interface Listener {
        void updateLong(long value);

        void updateString(String value);
    }
}
