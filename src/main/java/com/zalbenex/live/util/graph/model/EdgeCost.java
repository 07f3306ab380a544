package com.zalbenex.live.util.graph.model;

/**
 * The cost of travelling one edge; equal costs are equal values.
 */
public final class EdgeCost {
    private final double cost;

    public EdgeCost(double cost) {
        this.cost = cost;
    }

    public double getCost() {
        return cost;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EdgeCost && Double.compare(cost, ((EdgeCost) o).cost) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(cost);
    }

    @Override
    public String toString() {
        return String.valueOf(cost);
    }
}
