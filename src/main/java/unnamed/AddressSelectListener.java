/*
 * Returns the tapped receiver address to the calling screen as ReceiverInfo with result code
 * 10002, then finishes the address screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class AddressSelectListener implements View.OnClickListener {
	
	private ReceiverAddressAdapter adapter;
	
	private int position;

	AddressSelectListener(ReceiverAddressAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View clickedView) {
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
		Intent intent = new Intent();
		// The item is looked up by position at click time, so the view's list must still hold that
		// index.
		intent.putExtra("ReceiverInfo",
				(Serializable) WeShopReceiverAddressMgtView.getAddressList(
						this.adapter.view).items.get(this.position));
		this.adapter.activity.setResult(10002, intent);
		this.adapter.activity.finish();
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
	}
}
