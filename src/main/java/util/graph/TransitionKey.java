package util.graph;

import com.zalbenex.live.util.graph.model.EdgeCost;
import com.zalbenex.live.util.graph.model.Vertex;

/**
 * A key made of a source vertex, a target vertex and the weight of the edge.
 * The directed flag takes no part in equality.
 */
final class TransitionKey {
    private final Vertex from;
    private final Vertex to;
    private final EdgeCost weight;
    private final boolean directed;

    TransitionKey(Vertex from, Vertex to, EdgeCost weight, boolean directed) {
        this.from = from;
        this.to = to;
        this.weight = weight;
        this.directed = directed;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TransitionKey) ) {
        	return false;
        }

        TransitionKey other = (TransitionKey) o;

        // The directed flag is left out, so keys that differ only in direction are equal and hash
        // alike.
        return equalsNullSafe(from, other.from) &&
	        equalsNullSafe(to, other.to) &&
	        equalsNullSafe(weight, other.weight);
    }


	private static boolean equalsNullSafe(Object a, Object b) {
        if (a == null) {
	        return b == null;
        }
        return a.equals(b);
    }

    private static int hashOrZero(Object a) {
        return a == null ? 0 : a.hashCode();
    }

    EdgeCost getWeight() {
        return weight;
    }

    Vertex getFrom() {
        return from;
    }

    Vertex getTo() {
        return to;
    }

	/**
	 *
	 * @return true if this key has no target vertex
	 */
	public boolean isTerminal() {
    	return to == null;
    }

    @Override
    public int hashCode() {
        // XOR of the three hashes, with null counted as 0; swapping from and to gives the same
        // hash, but equals still tells the two keys apart.
        return hashOrZero(from) ^ hashOrZero(to) ^ hashOrZero(weight);
    }

    @Override
    public String toString() {
        // The weight is printed through getCost, or as "null".
        return "[ " + from + " , " + to + " : " + (weight == null ? "null" : weight.getCost()) + " ]";
    }
}
