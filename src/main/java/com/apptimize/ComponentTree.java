/*
 * Source of an ordered list of components, implemented by ViewHierarchy.
 */
package com.apptimize;

import java.util.List;

interface ComponentTree {
    List<Component> getComponents();
}
