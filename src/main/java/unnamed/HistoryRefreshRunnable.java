/*
 * Applies a loaded page of chat history to the history view. It drops the old load-more
 * placeholder, puts the page's messages at the front, blanks time labels that are too close
 * together, and adds a new placeholder if more pages remain. It then rebinds the list. The first
 * page creates the adapter and scrolls to the end, while later pages reuse the list's adapter.
 * Finally it clears the loading flag and stores the page and total counts from the response.
 */
package unnamed;

import cn.zhui.client.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class HistoryRefreshRunnable implements Runnable {

	private WeShopMessageHistroyListView historyView;
	public HistoryRefreshRunnable (WeShopMessageHistroyListView view)
	{
		historyView=view;
	}
	@Override
	public final void run() {
		// The placeholder, if present, sits at index 0, so it is removed before new messages go
		// above it.
		if ((WeShopMessageHistroyListView.getMessages(historyView).size() > 0)
				&& (WeShopMessageHistroyListView.getMessages(historyView).get(0).id == 0L)) {
			WeShopMessageHistroyListView.getMessages(historyView).remove(0);
		}

		if (WeShopMessageHistroyListView.getResponse(historyView).messages.size() > 0) {
			// lastTime and firstTime are seeded only on page 1; later pages keep comparing against
			// the lastTime left by the previous page.
			if (WeShopMessageHistroyListView.getPage(historyView) == 1) {
				WeShopMessageHistroyListView.setLastTime(historyView,
						WeShopMessageHistroyListView.getResponse(historyView).messages
								.get(0).time);
				WeShopMessageHistroyListView.setFirstTime(historyView,
						WeShopMessageHistroyListView.getResponse(historyView).messages
								.get(0).time);
			}
			for (int i = 0; i < WeShopMessageHistroyListView.getResponse(historyView).messages
					.size(); i++) {
				ChatMessage m = WeShopMessageHistroyListView.getResponse(historyView).messages
						.get(i);
				try {
					long diff = WeShopMessageHistroyListView
							.getDateFormat(historyView)
							.parse(WeShopMessageHistroyListView.getLastTime(historyView))
							.getTime()
							- WeShopMessageHistroyListView
							.getDateFormat(historyView).parse(m.time)
									.getTime();
					// Example: lastTime 12:40 and this message at 12:25 give 900000 ms, which is
					// 15 minutes, so the label is cleared. lastTime then moves to 12:25 for the
					// next message. A ParseException leaves both the time and lastTime unchanged.
					long minutes = diff / (1000 * 60);
					WeShopMessageHistroyListView.setLastTime(historyView, m.time);
					// Hide the time label for messages within 20 minutes of the previous one
					if (minutes < 20) {
						m.time = "";
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Adding each message at index 0 reverses the page's order in the list.
				WeShopMessageHistroyListView.getMessages(historyView).add(
						0,
						WeShopMessageHistroyListView.getResponse(historyView).messages
								.get(i));
			}
			// A fresh placeholder with id 0 marks that more pages remain; the adapter draws it as
			// the load-more row.
			if (WeShopMessageHistroyListView.getResponse(historyView).paging.pageCount > WeShopMessageHistroyListView.getPage(historyView)) {
				ChatMessage m = new ChatMessage();
				WeShopMessageHistroyListView.getMessages(historyView).add(0, m);

			}
			if (WeShopMessageHistroyListView.getPage(historyView) > 1) {
				historyView.adapter = (HistoryMessageAdapter) WeShopMessageHistroyListView.getListView(
						historyView).getAdapter();
				historyView.adapter.messages = WeShopMessageHistroyListView.getMessages(historyView);
				historyView.adapter.notifyDataSetChanged();

				// Selecting the index equal to the page size lands near the boundary between the
				// new rows and the earlier ones, so the list does not jump to its top.
				WeShopMessageHistroyListView.getListView(historyView).setSelection(
						WeShopMessageHistroyListView.getResponse(historyView).messages
								.size());
			} else {
				historyView.adapter = new HistoryMessageAdapter(historyView,
						WeShopMessageHistroyListView.getActivity(historyView), WeShopMessageHistroyListView.getMessages(historyView));
				WeShopMessageHistroyListView.getListView(historyView).setAdapter(historyView.adapter);

				// Selecting the count scrolls the first page to the end of the list.
				WeShopMessageHistroyListView.getListView(historyView).setSelection(
						historyView.adapter.getCount());
			}
		}
		// This runs even when the page was empty, so load-more can start again.
		WeShopMessageHistroyListView.setLoading(historyView, false);

		WeShopMessageHistroyListView.setPageCount(historyView, WeShopMessageHistroyListView.getResponse(historyView).paging.pageCount);
		WeShopMessageHistroyListView.setTotalCount(historyView, WeShopMessageHistroyListView.getResponse(historyView).paging.totalCount);
	}
}
