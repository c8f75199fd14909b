/*
 * Loads one shop location's details in the background, then shows them in the way mode selects.
 * The constructor creates and shows a loading dialog right away. doInBackground fetches the
 * wslocdetails page for shopLocId into a ShopDetailResult. onPostExecute runs on the UI thread and
 * either starts BaseActivity with the shop and the action item's fields, starts it for result
 * 60234, or adds a WeShopAroundDetailView to the given container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.component.LayoutRelative;
import cn.zhui.client3622909.view.WeShopAroundDetailView;

public final class ShopDetailLoadTask extends AsyncTask {
	private ActionItem actionItem;
	private Context context;
	private int mode;// 0：startActivity、1：startActivityForResult、小于0：直接在容器中添加详情视图
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams; // 详情视图的布局参数
	private LoadingDialog dialog; // 进度对话框
	private ShopDetailResult shopDetail;
	private int shopLocId;

	public ShopDetailLoadTask(Context context, ActionItem actionItem, int mode,
			int shopLocId, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.actionItem = actionItem;
		this.context = context;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.shopLocId = shopLocId;
		// The dialog is shown as soon as the task is built, before execute() runs.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadShopDetail();
	}

	private ShopDetailResult loadShopDetail() {
		try {
			// Without a network no request is made, so shopDetail stays null and onPostExecute
			// later reports no_site_info_data after this no_sim message.
			if (Md5Hasher.checkNetwork(context)) {
				String url = ServerConfig.getBaseUrl(context, "") + "/weshop/shoploc/wslocdetails."
						+ ServerConfig.pageExtension + "?locId=" + shopLocId + ServerConfig.getCommonParams(context);
				// Kept in the field as well as returned. An exception before this assignment
				// leaves the field null.
				shopDetail = new ShopDetailResult(HttpClient.request(context, url, 0, true, false));
			} else {
				ActionLauncher.showMessage((Activity) context, context.getResources()
						.getString(R.string.no_sim), null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			dialog.dismiss();
		}
		return shopDetail;
	}

	@Override
	protected void onPostExecute(Object result) {
		ShopDetailResult shopDetail = (ShopDetailResult) result;
		// A missing result or one without shop data ends in the no_site_info_data message. The
		// dialog is still dismissed below.
		if (shopDetail == null || shopDetail.shop == null) {
			ActionLauncher.showMessage((Activity) context,
					context.getResources()
							.getString(R.string.no_site_info_data), null);
		} else {
			// As the mode field's note says, 0 starts the activity, 1 starts it for result, and
			// negative values embed the view. Other positive values build the intent but start
			// nothing.
			if (mode >= 0) {
				ApiClient.log("ZhuiDebug", "ActionHandle  shopDetail...."
						+ actionItem.type);
				ApiClient.log("ZhuiDebug", "ActionHandle  shopDetail...."
						+ shopDetail);

				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("AroundShopDetail", shopDetail.shop);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);

				// Unless the action keeps history, the opened screen is not kept in history.
				if (!actionItem.keepHistory) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}

				if (mode == 0) {
					context.startActivity(intent);
				} else if (mode == 1) {
					((Activity) context).startActivityForResult(intent, 60234);
				}
			} else {
				// The context is cast to BaseActivity here, so for negative modes it must be one.
				// The view takes the supplied layout params and is appended to the container.
				WeShopAroundDetailView subView = new WeShopAroundDetailView(
						context);
				subView.setLayoutParams(layoutParams);
				subView.setup((BaseActivity) context, shopDetail.shop);

				container.addView(subView);
			}
		}

		// Runs after every branch, including the error message.
		dialog.dismiss();

		super.onPostExecute(result);
	}
}
