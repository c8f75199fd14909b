/*
 * Copies the album view's shop detail into its views, the activity title and the web view. Each
 * text field counts as missing only when it equals the empty string, and must not be null, since
 * equals is called on it. A missing field either gets a fallback (title, hours, phone) or leaves
 * the view as it was (description, address, discount text, avatar, page). Nothing runs when the
 * detail is null.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopAroundDetailView;

public final class DetailViewUpdater implements Runnable {

	private WeShopAroundDetailView view;

	public DetailViewUpdater(WeShopAroundDetailView view){
		this.view = view;
	}

	@Override public final void run() {

		if(WeShopAroundDetailView.getDetail(this.view)!=null) {
			/*店铺名称*/
			if(!WeShopAroundDetailView.getDetail(this.view).name.equals("")) {
				// A non-empty name goes both into the name view and into the activity's title bar.
				WeShopAroundDetailView.getNameView(this.view).setText(WeShopAroundDetailView.getDetail(this.view).name);
				WeShopAroundDetailView.getActivity(this.view).setTitleText(WeShopAroundDetailView.getDetail(this.view).name, null);
			}
			else {
				WeShopAroundDetailView.getActivity(this.view).setTitle(R.string.detail);
			}
			/*商铺照片*/
			if(!WeShopAroundDetailView.getDetail(this.view).avatarUrl.equals("")) {
				// The avatar is loaded at 70 by 70.
				WeShopAroundDetailView.getActivity(this.view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(this.view), WeShopAroundDetailView.getDetail(this.view).avatarUrl, WeShopAroundDetailView.getImageView(this.view), 70, 70, "", 0);
			}
			/*营业时间*/
			if(!WeShopAroundDetailView.getDetail(this.view).hours.equals("")) {
				WeShopAroundDetailView.getHoursView(this.view).setText("营业时间: "+WeShopAroundDetailView.getDetail(this.view).hours);
			} else {
				// An empty value still gets the same label, followed by a placeholder text.
				WeShopAroundDetailView.getHoursView(this.view).setText("营业时间: 暂无");
			}
			// An empty description leaves whatever text the view already had.
			if(!WeShopAroundDetailView.getDetail(this.view).description.equals("")) {
				WeShopAroundDetailView.getDescView(this.view).setText(WeShopAroundDetailView.getDetail(this.view).description);
			}
			/*地址*/
			if(!WeShopAroundDetailView.getDetail(this.view).address.equals("")) {
				WeShopAroundDetailView.getAddressView(this.view).setText(WeShopAroundDetailView.getDetail(this.view).address);
			}
			/*电话*/
			if(!WeShopAroundDetailView.getDetail(this.view).phone.equals("")) {
				WeShopAroundDetailView.getPhoneView(this.view).setText(WeShopAroundDetailView.getDetail(this.view).phone);
			}
			else {
				WeShopAroundDetailView.getPhoneView(this.view).setText(R.string.phone_null);
			}
			/*商家页面*/
			if(!WeShopAroundDetailView.getDetail(this.view).url.equals("")) {
				WeShopAroundDetailView.getWebView(this.view).loadUrl(WeShopAroundDetailView.getDetail(this.view).url);
			}
			/*折扣说明*/
			if(!WeShopAroundDetailView.getDetail(this.view).discountText.equals("")) {
				WeShopAroundDetailView.getDiscountTextView(this.view).setText(WeShopAroundDetailView.getDetail(this.view).discountText);
			}
			// Only type 1 shows the badge, with its text on a red background; any other type hides
			// it as INVISIBLE, which keeps its space in the layout.
			switch (WeShopAroundDetailView.getDetail(this.view).discountType) {
			case 1:
				WeShopAroundDetailView.getDiscountView(this.view).setText("折");
				WeShopAroundDetailView.getDiscountView(this.view).setBackgroundColor(this.view.getResources().getColor(R.color.red));
				break;
			default:
				WeShopAroundDetailView.getDiscountView(this.view).setVisibility(View.INVISIBLE);
				break;
			}
		}
	}
}
