/*
 * Holds the five text views of one address row, filled and cached as a tag by
 * ReceiverAddressAdapter.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3622909.view.WeShopReceiverAddressMgtView;

public final class AddressViewHolder {
	TextView receiverName;
	TextView defaultTag;
	TextView phone;
	TextView zipCode;
	TextView address;

	AddressViewHolder(WeShopReceiverAddressMgtView view) {}
}
