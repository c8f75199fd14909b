/*
 * Supplies the scroll listener that the adapter uses to load further pages.
 */
package unnamed;

/** The screen behind a BaseListAdapter: it pages its list through its scroll listener. */
public interface AdapterDataSource {
	OnScrollListener getScrollListener();
}
