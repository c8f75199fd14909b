/*
 * When MyApplication.firstLinkSourceId is set, opens the page it identifies as an action with id
 * 20 and type 10. A null or empty id shows a short toast instead. SecondLinkClickListener does the
 * same for the second id.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3622909.MyApplication;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopLoginView;

public final class FirstLinkClickListener implements View.OnClickListener {
	private WeShopLoginView view;

	public FirstLinkClickListener(WeShopLoginView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		if ((MyApplication.firstLinkSourceId == null)
				|| (MyApplication.firstLinkSourceId.equals(""))) {
			Toast.makeText(
					WeShopLoginView.getActivity(this.view),
					WeShopLoginView.getActivity(this.view).getResources()
							.getString(R.string.common_weshop_ids_not_exist),
					Toast.LENGTH_SHORT).show();
		} else {
			ActionItem ai = new ActionItem();
			ai.actionId = 20;
			ai.type = 10;
			ai.sourceId = MyApplication.firstLinkSourceId;
			ActionLauncher.launch(WeShopLoginView.getActivity(this.view), ai, null);
		}
	}
}
