package com.zalbenex.live.util.graph.model;

/**
 * A named point of a graph; two vertices with the same name are the same vertex.
 */
public final class Vertex {
    private final String name;

    public Vertex(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vertex && name.equals(((Vertex) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
