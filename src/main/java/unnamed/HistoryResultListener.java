/*
 * Sets result code 60235 on the history view's activity; LastListActivityResultListener reloads
 * the conversation list when it receives that code.
 */
package unnamed;

import cn.zhui.client.view.WeShopMessageHistroyListView;

public final class HistoryResultListener implements ResultAction {

	private WeShopMessageHistroyListView historyView;
	public HistoryResultListener (WeShopMessageHistroyListView view)
	{
		historyView=view;
	}
	@Override
	public final void setResultOk() {
		WeShopMessageHistroyListView.getActivity(historyView).setResult(60235);
	}
}
