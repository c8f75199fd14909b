/*
 * Loads the order detail for the current action's parameter on a background thread. Back on the
 * main thread it shows the detail through WeShopOrderDetailAdapter, or shows the message of a
 * failed status or of a thrown error. The page registers itself as the activity's result callback
 * and reloads whenever a result with code 60235 arrives.
 */
package cn.zhui.client3622909.view;

import android.content.Intent;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import unnamed.ActionLauncher;
import unnamed.ActivityResultCallback;
import unnamed.ApiClient;
import unnamed.ShopOrderData;
import unnamed.WeShopOrderDetailAdapter;

/** An order's detail: its products with their actions, then its summary. Loads again after an argue. */
public class WeShopOrderDetailPage extends LinearLayout implements ActivityResultCallback {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final ListView listView;

	public WeShopOrderDetailPage(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.order_detail_view, this);
		this.listView = (ListView) findViewById(R.id.order_detail_list);
		activity.resultCallback = this;
		load();
	}

	private void load() {
		new Thread(() -> {
			try {
				ShopOrderData data = ApiClient.getOrderDetail(this.activity, this.activity.currentAction.actionParam);
				this.handler.post(() -> {
					if (data.status.success)
						this.listView.setAdapter(new WeShopOrderDetailAdapter(this, this.activity, data));
					else
						ActionLauncher.showMessage(this.activity, data.status.message, null);
				});
			} catch (Exception e) {
				// String.valueOf turns a null exception message into the text "null" instead of
				// failing.
				this.handler.post(() -> ActionLauncher.showMessage(this.activity, String.valueOf(e.getMessage()), null));
			}
		}).start();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 60235)
			load();
	}
}
