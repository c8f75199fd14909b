/*
 * Base of list adapters that also serve as their list's scroll listener. Rows come only from the
 * subclass's getItemView, and every scroll is passed on to the data source's scroll listener, if
 * there is one.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client3622909.BaseActivity;

import java.util.List;

/**
 * A list adapter of a paged screen: set it as its list's scroll listener too, and the screen's
 * own listener hears each scroll.
 */
public abstract class BaseListAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
	protected final BaseActivity baseActivity;
	protected final AdapterDataSource dataSource;
	protected final List items;

	protected BaseListAdapter(BaseActivity activity, AdapterDataSource dataSource, List items) {
		this.baseActivity = activity;
		this.dataSource = dataSource;
		this.items = items;
	}

	/**
	 * No recycling or wrapping is added here; the subclass builds or reuses the row itself.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The data source and its listener may each be null, and then the scroll is ignored.
		// Otherwise the three counts go through unchanged.
		if (this.dataSource != null && this.dataSource.getScrollListener() != null)
			this.dataSource.getScrollListener().onScrolled(firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
