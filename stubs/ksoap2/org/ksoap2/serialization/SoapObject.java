/*
 * Stand-in for ksoap2, which the registries don't serve: only the members that Loginclass and
 * MyPerson call.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/** An element with named children: a child with children of its own is a SoapObject, else its text. */
public class SoapObject {
    final String namespace;
    final String name;
    final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(PropertyInfo property) {
        properties.add(property);
        return this;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public Object getProperty(int index) {
        return properties.get(index).value;
    }
}
