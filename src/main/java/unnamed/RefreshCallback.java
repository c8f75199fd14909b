/*
 * Declares the single method onRefresh, which implementers run once the header closes.
 */
package unnamed;

/** Told when a screen's pull-to-refresh header closes. */
public interface RefreshCallback {
	void onRefresh();
}
