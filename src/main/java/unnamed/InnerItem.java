/*
 * Carries no data; the fixed serialVersionUID keeps its serialized form readable across builds.
 */
package unnamed;

/** What a screen opened inside another hands on to it. */
public final class InnerItem implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
}
