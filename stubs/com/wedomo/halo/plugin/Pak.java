// Stand-in for the host program's plugin API.
package com.wedomo.halo.plugin;

import java.util.HashMap;
import java.util.Vector;

public class Pak {
    public void addBreakPoint(Object breakPoint) {
        breakPoints.add(breakPoint);
    }

    public Object getBreakPoint(int index) {
        return breakPoints.get(index);
    }

    public void putParam(String name, Object value) {
        params.put(name, value);
    }

    public Object getParam(String name) {
        return params.get(name);
    }

    public void addObject(Object object) {
        objects.add(object);
    }

    public Vector<Object> getObjects() {
        return objects;
    }

    private Vector<Object> breakPoints = new Vector<>();
    private HashMap<String, Object> params = new HashMap<>();
    private Vector<Object> objects = new Vector<>();
}
