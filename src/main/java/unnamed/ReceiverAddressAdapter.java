/*
 * Binds the receiver address list, read from the view on every call, to rows showing name, phone,
 * post code, address and a default tag. Tapping the name returns that address to the caller, and
 * tapping the phone opens it for editing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {
	BaseActivity activity ;
	private LayoutInflater inflater;
	final WeShopReceiverAddressMgtView view;

	public ReceiverAddressAdapter(
			WeShopReceiverAddressMgtView view,
			BaseActivity activity) {
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
	}

	public final int getCount() {
		// Count and items come straight from the view's address list, so changes to that list show
		// on the next redraw without any setter here.
		return WeShopReceiverAddressMgtView.getAddressList(this.view).items.size();
	}

	public final Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getAddressList(this.view).items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		AddressViewHolder holder;
		// Holders are reused from the tag, which getView itself sets when it inflates a row.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.address_item, null);
			holder = new AddressViewHolder(this.view);

			holder.receiverName = ((TextView) convertView
					.findViewById(R.id.address_name));
			holder.phone = ((TextView) convertView
					.findViewById(R.id.address_phone));
			holder.zipCode = ((TextView) convertView
					.findViewById(R.id.address_postcode));
			holder.address = ((TextView) convertView
					.findViewById(R.id.address_street));
			holder.defaultTag = ((TextView) convertView
					.findViewById(R.id.address_default_tag));
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		ReceiverInfo receiverInfo = (ReceiverInfo) WeShopReceiverAddressMgtView
				.getAddressList(this.view).items.get(position);
		// The default tag is set both ways because a recycled row may still carry it from another
		// address.
		if (receiverInfo.isDefault) {
			holder.defaultTag.setVisibility(View.VISIBLE);
		} else {
			holder.defaultTag.setVisibility(View.GONE);
		}

		holder.receiverName.setText(receiverInfo.receiverName);
		holder.phone.setText(receiverInfo.mobileNumber);
		holder.zipCode.setText(receiverInfo.postCode);
		holder.address.setText(receiverInfo.address);
		// Listeners are rebuilt on every bind so they carry the row's current position.
		holder.receiverName.setOnClickListener(new AddressSelectListener(this, position));
		holder.phone.setOnClickListener(new AddressEditListener(this, position));
		return convertView;
	}
}
