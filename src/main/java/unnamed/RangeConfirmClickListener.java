/*
 * Confirm button of the quantity dialog. It closes the dialog, writes the range selector's value
 * into the order item's quantity and shows that value in the quantity label.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.component.MyRange;
import cn.zhui.client3622909.view.WeShopOrderSubmitView;

/**
 *
 * 数量选择---》确定按钮
 */
public  final class RangeConfirmClickListener implements View.OnClickListener{
		
		private WeShopOrderSubmitView submitView;
		private Dialog dialog;
		private MyRange rangeSelector;
		
		public RangeConfirmClickListener(WeShopOrderSubmitView submitView,Dialog dialog,MyRange rangeSelector){
			this.submitView = submitView;
			this.dialog = dialog;
			this.rangeSelector = rangeSelector;
		}
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			WeShopOrderSubmitView.orderItemOf(submitView).quantity = rangeSelector.getValue();
			// The product_amount_holder resource is used as a String.format pattern. For example,
			// a selected value of 3 is substituted into that pattern.
			WeShopOrderSubmitView.quantityTextOf(submitView).setText(String.format(submitView.getResources().getString(R.string.product_amount_holder), rangeSelector.getValue()));
		}
	}
