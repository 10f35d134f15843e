/*
 * Collects bindings in insertion order in a list that accepts duplicates.
 */
package com.apptimize;

import java.util.ArrayList;
import java.util.List;

public class BindingRegistry {
    final List<Binding> bindings = new ArrayList<Binding>();

    void add(Binding binding) {
        bindings.add(binding);
    }
}
