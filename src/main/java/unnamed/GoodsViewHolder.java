/*
 * Caches the views of one two-product row, with layout, image, image wrapper, name and price for
 * each side, so ShopGoodsAdapter avoids repeated lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3622909.view.WeShopShopHomeView;

public final class GoodsViewHolder {
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	ImageView leftImage;
	ImageView rightImage;
	TextView leftName;
	TextView rightName;
	TextView leftPrice;
	TextView rightPrice;
	RelativeLayout leftImageWrap;
	RelativeLayout rightImageWrap;

	GoodsViewHolder(WeShopShopHomeView shopView) {}
}
