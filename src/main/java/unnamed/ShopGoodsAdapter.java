/*
 * Feeds a shop's product grid as rows of two: each list item is a GoodsPair, and getView fills the
 * left and right cells with an image sized from the view's content width, a name, a formatted
 * price and a click listener that carries that product.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopGoodsAdapter extends BaseAdapter {

	BaseActivity activity;

	private LayoutInflater inflater;

	/**
	 * 商品列表
	 */
	private ArrayList goods = new ArrayList();

	private WeShopShopHomeView shopView;

	public ShopGoodsAdapter(WeShopShopHomeView shopView,
			BaseActivity activity, ArrayList goods) {
		this.shopView = shopView;
		this.activity = activity;
		this.goods = goods;
		this.inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * Replaces the list without notifying, so the caller decides when the list view redraws.
	 */
	public final void setGoods(ArrayList goods) {
		this.goods = goods;
	}

	public final int getCount() {
		// One position is one GoodsPair, so this counts rows, not products.
		return this.goods.size();
	}

	public final Object getItem(int position) {
		return this.goods.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		PersonalCenterEntry leftEntry = ((GoodsPair) this.goods
				.get(position)).left;
		PersonalCenterEntry rightEntry = ((GoodsPair) this.goods
				.get(position)).right;
		GoodsViewHolder holder;
		// View lookups run only when a row is inflated; recycled rows reuse the holder from the
		// tag.
		if (convertView == null) {
			holder = new GoodsViewHolder(this.shopView);
			convertView = this.inflater.inflate(R.layout.weshop_shop_goods_item, null);

			holder.leftLayout = ((LinearLayout) convertView
					.findViewById(R.id.goods_left_layout));
			holder.leftImage = ((ImageView) convertView
					.findViewById(R.id.goods_left_image));
			holder.leftName = ((TextView) convertView
					.findViewById(R.id.goods_left_name));
			holder.leftPrice = ((TextView) convertView
					.findViewById(R.id.goods_left_price));
			holder.leftImageWrap = ((RelativeLayout) convertView
					.findViewById(R.id.goods_left_image_wrap));
			holder.rightImageWrap = ((RelativeLayout) convertView
					.findViewById(R.id.goods_right_image_wrap));

			holder.rightLayout = ((LinearLayout) convertView
					.findViewById(R.id.goods_right_layout));
			holder.rightImage = ((ImageView) convertView
					.findViewById(R.id.goods_right_image));
			holder.rightName = ((TextView) convertView
					.findViewById(R.id.goods_right_name));
			holder.rightPrice = ((TextView) convertView
					.findViewById(R.id.goods_right_price));
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		// A null left entry hides both cells, and the row keeps its height because INVISIBLE still
		// takes space.
		if (leftEntry == null) {
			holder.leftLayout.setVisibility(View.INVISIBLE);
			holder.rightLayout.setVisibility(View.INVISIBLE);
		} else {
			// Visibility is reset here because a recycled row may have been hidden for an empty
			// pair.
			holder.leftLayout.setVisibility(View.VISIBLE);
			// 每行两个商品，图片高度取内容宽度减去边距后的一半
			RelativeLayout.LayoutParams leftImageParams = (RelativeLayout.LayoutParams) holder.leftImage
					.getLayoutParams();
			LinearLayout.LayoutParams leftWrapParams = (LinearLayout.LayoutParams) holder.leftImageWrap
					.getLayoutParams();
			// The image and its wrapper share the height (content width - dipToPx(30)) / 2; with a
			// content width of 720 and dipToPx(30) giving 60, each is (720 - 60) / 2 = 330 px.
			leftImageParams.height = ((WeShopShopHomeView.getContentWidth(this.shopView) - Md5Hasher
					.dipToPx(this.activity, 30.0F)) / 2);
			leftWrapParams.height = ((WeShopShopHomeView.getContentWidth(this.shopView) - Md5Hasher
					.dipToPx(this.activity, 30.0F)) / 2);
			// The params are set back so the new heights also take effect on a recycled row.
			holder.leftImageWrap.setLayoutParams(leftWrapParams);
			holder.leftImage.setLayoutParams(leftImageParams);
			// The entry's first image is loaded, so images must not be empty; its URL size, width
			// and height are all (content width - dipToPx(15)) / 2, for example (720 - 30) / 2 =
			// 345.
			this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity,
					leftEntry.images.get(0),
					(WeShopShopHomeView.getContentWidth(this.shopView) - Md5Hasher.dipToPx(
							this.activity, 15.0F)) / 2),
					holder.leftImage,
					(WeShopShopHomeView.getContentWidth(this.shopView) - Md5Hasher.dipToPx(
							this.activity, 15.0F)) / 2,
					(WeShopShopHomeView.getContentWidth(this.shopView) - Md5Hasher.dipToPx(
							this.activity, 15.0F)) / 2, null, 0);
			holder.leftName.setText(leftEntry.name);
			holder.leftPrice
					.setText(leftEntry.price.format());
			// Listeners are rebuilt on every bind so a recycled row carries the product it now
			// shows.
			holder.leftLayout.setOnClickListener(new LeftGoodsClickListener(this,
					leftEntry));
			if (rightEntry == null) {
				// A null right entry hides only the right cell, so a row can hold a single product
				// on the left.
				holder.rightLayout.setVisibility(View.INVISIBLE);
			} else {
				holder.rightLayout.setVisibility(View.VISIBLE);

				RelativeLayout.LayoutParams rightImageParams = (RelativeLayout.LayoutParams) holder.rightImage
						.getLayoutParams();
				LinearLayout.LayoutParams rightWrapParams = (LinearLayout.LayoutParams) holder.rightImageWrap
						.getLayoutParams();
				// The right cell repeats the left cell's sizing so both halves match.
				rightImageParams.height = ((WeShopShopHomeView.getContentWidth(this.shopView) - Md5Hasher
						.dipToPx(this.activity, 30.0F)) / 2);
				rightWrapParams.height = ((WeShopShopHomeView.getContentWidth(this.shopView) - Md5Hasher
						.dipToPx(this.activity, 30.0F)) / 2);
				holder.rightImageWrap.setLayoutParams(rightWrapParams);
				holder.rightImage.setLayoutParams(rightImageParams);
				this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity,
						rightEntry.images.get(0),
						(WeShopShopHomeView.getContentWidth(this.shopView) - Md5Hasher.dipToPx(
								this.activity, 15.0F)) / 2),
						holder.rightImage,
						(WeShopShopHomeView.getContentWidth(this.shopView) - Md5Hasher.dipToPx(
								this.activity, 15.0F)) / 2,
						(WeShopShopHomeView.getContentWidth(this.shopView) - Md5Hasher.dipToPx(
								this.activity, 15.0F)) / 2, null, 0);
				holder.rightName.setText(rightEntry.name);
				holder.rightPrice.setText(rightEntry.price
						.format());
				holder.rightLayout
						.setOnClickListener(new RightGoodsClickListener(this, rightEntry));
			}
		}
		return convertView;
	}
}
