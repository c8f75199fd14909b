/*
 * Opens the editor for one receiver address: a click passes that address and an action of type
 * 200004 to a new BaseActivity started for result with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class AddressEditListener implements View.OnClickListener {
	
	private ReceiverAddressAdapter adapter;
	
	/**
	 * Row index fixed when ReceiverAddressAdapter binds the row; it indexes the view's address
	 * list at click time.
	 */
	private int position;
	
	AddressEditListener(ReceiverAddressAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View clickedView) {
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
		Intent intent = new Intent(this.adapter.activity,
				BaseActivity.class);
		intent.putExtra("ReceiverInfo",
				(Serializable) WeShopReceiverAddressMgtView.getAddressList(
						this.adapter.view).items.get(this.position));
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200004;
		intent.putExtra("ActionItem", actionItem);
		this.adapter.activity.startActivityForResult(intent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
	}
}
