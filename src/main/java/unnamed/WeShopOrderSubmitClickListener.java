/*
 * Handles the submit button. It launches the submit action stored on the view's order info through
 * ActionLauncher, using the view's activity and no extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopOrderSubmitView;

/**
 *
 * 执行提交视图订单数据中的动作
 */
public  final class WeShopOrderSubmitClickListener implements View.OnClickListener{
		private WeShopOrderSubmitView submitView;
		public WeShopOrderSubmitClickListener(WeShopOrderSubmitView submitView){
			this.submitView = submitView;
		}
		@Override
		public void onClick(View v) {
			ActionLauncher.launch(WeShopOrderSubmitView.activityOf(submitView), WeShopOrderSubmitView.orderInfoOf(submitView).submitAction, null);
		}
	}
