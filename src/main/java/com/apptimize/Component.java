/*
 * Named element of a rule path. match scores 0 when this name is null, acting as a wildcard, 1 for
 * equal names and -1 otherwise. equals and hashCode depend on the name alone, so two null-named
 * components are equal.
 */
package com.apptimize;

class Component {
    final String name;

    Component(String name) {
        this.name = name;
    }

    int match(Component other, MatchContext ctx) {
        if (name == null) {
            return 0;
        }
        return name.equals(other.name) ? 1 : -1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Component)) {
            return false;
        }
        String otherName = ((Component) other).name;
        return name == null ? otherName == null : name.equals(otherName);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
