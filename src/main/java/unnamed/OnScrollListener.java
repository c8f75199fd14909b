/*
 * Receives the first visible row's index, the count of visible rows and the total row count.
 */
package unnamed;

/** Told which rows of a list show, so that the next page can load at its end. */
public interface OnScrollListener {
	void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
