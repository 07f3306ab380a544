package r9;

/**
 * A host of pages that FragmentHosts can find; it declares nothing of its own yet.
 */
public interface PageHost {
}
