/*
 * Handles the payment SDK's result messages on the activity's thread; only what == 1 is acted on.
 * It cuts the bracketed status code out of the result text and runs PayResultParser against the
 * stored payInfo. The outcome is one of three: a check-failure dialog, finishing the activity on
 * {9000}, or a dialog with the localized error text for that code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3622909.PaylistActivity;
import cn.zhui.client3622909.R;

public final class PayResultHandler extends Handler {
	private PaylistActivity activity;

	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		try {
			String obj = (String) msg.obj;
			String returnCode;
			String strMsg;
			switch (msg.what) {
			case 1:
				this.activity.hideProgress();
				String payResponse = obj;

				// 取出 resultStatus= 后花括号内的状态码，如 {9000}
				try {
					// For text containing resultStatus={1234};memo= the cut runs from after
					// "resultStatus=" through the next "}", giving "{1234}" with braces.
					returnCode = payResponse.substring(
							payResponse.indexOf("resultStatus=")
									+ "resultStatus=".length(),
							payResponse.indexOf("}",
									payResponse.indexOf("resultStatus=")
											+ "resultStatus=".length()) + 1);
					int payCode = new PayResultParser(payResponse).parse(PaylistActivity
							.getPayResponse(this.activity).payInfo);
					// 校验存在问题
					if (1 == payCode) {
						ApiClient.showDialog(this.activity,
								this.activity.getString(R.string.common_title),
								this.activity.getResources().getString(
										R.string.pay_result_check_failure),
								android.R.drawable.ic_dialog_alert);
					}
					// 成功则购买成功
					else if (returnCode.equals("{9000}")) {
						this.activity.setResult(this.activity.actionItem.uiControl);
						this.activity.finish();
					} else {
						// The braces are stripped to build the resource name, so "{1234}" looks up
						// alpay_error_1234; a code with no such string makes getString throw, and
						// the catch below shows the raw result text instead.
						strMsg = this.activity.getString(this.activity
								.getResources().getIdentifier(
										"alpay_error_"
												+ returnCode.substring(
														1,
														returnCode.length() - 1),
										"string",
										this.activity.getPackageName()));
						ApiClient.showDialog(this.activity,
								this.activity.getString(R.string.common_title), strMsg,
								R.drawable.info1);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ApiClient.showDialog(
							this.activity,
							this.activity.getString(R.string.common_title),
							payResponse, R.drawable.info1);
				}

			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

}
