package util.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of transition keys with a count and a closed flag.
 * Equality looks at the edges and the closed flag only.
 */
final class RouteSpec {

	/** A copy of the transition keys given at construction. */
	private final List<TransitionKey> edges;

	private final int count;

	private final boolean closed;

	RouteSpec(List<TransitionKey> transitions, int count, boolean isClosed) {
		// Copied so that later changes to the caller's list cannot change equality or hash.
		this.edges = new ArrayList<>(transitions);
		this.count = count;
		this.closed = isClosed;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof RouteSpec)) {
			return false;
		}

		RouteSpec other = (RouteSpec) o;
		// count is not compared, so routes that differ only in count are equal.
		return edges.equals(other.getEdges()) && this.closed == other.closed;
	}

	List<TransitionKey> getEdges() {
		return edges;
	}

	int getCount() {
		return count;
	}

	/**
	 * Unlike equals, this ignores the closed flag.
	 */
	boolean matchesEdges(List<TransitionKey> edges) {
		return this.edges.equals(edges);
	}

	@Override
	public int hashCode() {
		return edges.hashCode() ^ Boolean.valueOf(closed).hashCode();
	}

	@Override
	public String toString() {
		return "{ " + edges + " }";
	}
}
