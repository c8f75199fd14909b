/*
 * Requests payment data in the background and continues the payment on the UI thread.
 * doInBackground calls requestPay, which builds the PayGet URL from the ActionItem and pay type,
 * stores the parsed PayResponse on the activity and returns whether its status succeeded.
 * onPostExecute then branches on payType: 1 submits through PayCouponSubmitter, 2 hands the order
 * id to PayHelper.pay. Any other type, or a false result, skips both branches.
 */
package unnamed;

import static unnamed.HttpClient.request;
import static unnamed.ServerConfig.pageExtension;
import static unnamed.ServerConfig.getBaseUrl;
import static unnamed.ServerConfig.getCommonParams;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3622909.PaylistActivity;
import cn.zhui.client3622909.R;

public final class PayAsyncTask extends AsyncTask {
	final PaylistActivity activity;
	private ActionItem payParams;
	private Context context;
	private int payType;

	protected final Object doInBackground(Object[] params) {
		return requestPay();
	}

	protected final void onPostExecute(Object result) {
		Boolean success = (Boolean) result;
		// Both branches read the PayResponse that requestPay stored on the activity, so they run
		// only after that call reported success.
		if (success) {
			try {
				switch (payType) {
				case 1:
					if (new PayCouponSubmitter().submit(PaylistActivity
							.getPayResponse(this.activity).orderId,
							PaylistActivity.getActionItem(this.activity), 1,
							this.activity)) {

						// 隐藏进度对话框
						this.activity.hideProgress();
						// 显示正在提交
						PaylistActivity
								.setProgressDialog(
										this.activity,
										ApiClient
												.showProgressDialog(
														this.activity,
														null,
														this.activity
																.getString(R.string.is_submitting),
														false));
					}
					break;
				
				case 2:
					this.activity.hideProgress();
					String orderId = PaylistActivity.getPayResponse(this.activity).orderId;

					// A non-zero return brings up the install prompt, whose buttons are handled by
					// PayConfirmListener and PayCancelListener.
					if (PayHelper.pay(activity, null, null, orderId, "00") != 0) {
						// 提示安装
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setIcon(2130837672)
								.setTitle(R.string.common_title)
								.setMessage(R.string.alpay_hint_install)
								.setPositiveButton(
										R.string.common_ok,
										new PayConfirmListener(this))

								.setNegativeButton(R.string.common_cancel,
										new PayCancelListener(this));

						AlertDialog alertDialog = builder.create();
						alertDialog.show();

					}

					break;
				}
			} catch (Exception e) {
				// An exception thrown in either branch ends in a pay_failure toast.
				Toast.makeText(activity,
						R.string.pay_failure, Toast.LENGTH_SHORT).show();
			}

		}

		super.onPostExecute(success);
	}

	public PayAsyncTask(PaylistActivity paylistActivity, ActionItem actionItem,
			Context context, int payType) {
		this.activity = paylistActivity;
		this.payParams = actionItem;
		this.context = context;
		this.payType = payType;
	}

	private Boolean requestPay() {
		boolean isSuccessful = true;
		try {
			PaylistActivity payListActivity = this.activity;
			Context ctx = this.context;
			ActionItem actionItem = this.payParams;
			int payType = this.payType;
			// With actionId 5, sourceId 7, zid "a", zIdTail "b", payType 2 and uiControl 3 the
			// query is ?ActionID=5&SourceID=7&ZID=ab&PayType=2&UIControl=3, followed by the common
			// parameters.
			String url = getBaseUrl(ctx, actionItem.serverPath)
					+ "/pay/PayGet."
					+ pageExtension
					+ "?ActionID="
					+ actionItem.actionId
					+ "&SourceID="
					+ actionItem.sourceId
					+ "&ZID="
					+ actionItem.zid
					+ actionItem.zIdTail
					+ "&PayType="
					+ payType
					+ "&UIControl="
					+ actionItem.uiControl
					+ getCommonParams(ctx);
			// The request timeout comes from the ActionItem, and the fourth argument is true only
			// when that timeout is zero or more.
			PaylistActivity.setPayResponse(payListActivity,
					new PayResponse(request(ctx, url, actionItem.timeout, actionItem.timeout >= 0,
							false)));

			if (!PaylistActivity.getPayResponse(this.activity).status.success) {
				isSuccessful = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSuccessful = false;
		}
		return isSuccessful;
	}
}
