/*
 * Wraps a view; update rebuilds its component from the view's runtime class name, replacing any
 * earlier component.
 */
package com.apptimize;

import android.view.View;

class Node {
    final View view;
    Component component;

    Node(View view) {
        this.view = view;
    }

    void update() {
        component = new Component(view.getClass().getName());
    }
}
