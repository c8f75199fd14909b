/*
 * Shows a long toast with the loading_failed text, a colon and the WebView's error description.
 * The WebView client posts it through the detail view's handler, so it runs on that handler's
 * thread.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopAroundDetailView;

/**
 * 浏览错误时弹出提示框
 *
 */
final class WeShopAroundErrorToast implements Runnable {
	
	// 成员变量
	private WeShopAroundWebViewClient errorClient; // 附近商家浏览详情对象URL加载监听对象
	private String message; // 弹出提示的错误信息
	
	WeShopAroundErrorToast(WeShopAroundWebViewClient errorClientIn, String messageIn){
		
		errorClient = errorClientIn; // 附近商家浏览详情对象URL加载监听对象
		message = messageIn; // 弹出提示的错误信息
		
	} // WeShopAroundErrorToast()

	@Override
	@TargetApi(Build.VERSION_CODES.FROYO)
	public final void run() {
		// The client is kept only to reach its detail view's activity, which serves both as the
		// toast context and as the source of the string.
		Toast.makeText(WeShopAroundDetailView.getActivity(errorClient.aroundDetailView), WeShopAroundDetailView.getActivity(errorClient.aroundDetailView).
				getString(R.string.loading_failed) + ": " + message, Toast.LENGTH_LONG).show();
		
	} // run()
	
} // WeShopAroundErrorToast
