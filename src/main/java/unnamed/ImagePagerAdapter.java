/*
 * Supplies one image row per URL string in items for the detail page. Each row is a CENTER_CROP
 * ImageView sized to the full screen width and 739/1000 of that width in height. The ImageView is
 * cached as the row's tag, so sizing happens once per inflated row and a recycled row only loads a
 * new image.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopDetailPageView;

import java.util.List;

public final class ImagePagerAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;
	private WeShopDetailPageView view;

	public ImagePagerAdapter(WeShopDetailPageView view, List items) {
		this.view = view;
		this.items = items;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			convertView = this.inflater.inflate(
					R.layout.weshop_detail_image_pager_item, null);
			imageView = (ImageView) convertView.findViewById(R.id.image);
			// full screen width, height at a 1000:739 ratio
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(view).screenWidth;
			// Multiplication comes before the integer division. For example, a width of 1080 gives
			// 798120 / 1000 = 798 pixels, with the fraction dropped.
			imageView.getLayoutParams().height = (WeShopDetailPageView.getActivity(view).screenWidth * 739 / 1000);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			convertView.setTag(imageView);
		} else {
			imageView = (ImageView) convertView.getTag();
		}
		// The same width and height are used for the URL request and for the loader's target size.
		// Every item must be a String, or the cast fails.
		WeShopDetailPageView.getActivity(view).imageLoader.loadImage(WeShopDetailPageView.getActivity(view), ApiClient.getImageUrl(
				WeShopDetailPageView.getActivity(view), (String) this.items.get(position),
				WeShopDetailPageView.getActivity(view).screenWidth, WeShopDetailPageView.getActivity(view).screenWidth * 739 / 1000),
				imageView, WeShopDetailPageView.getActivity(view).defaultImage,
				WeShopDetailPageView.getActivity(view).screenWidth,
				WeShopDetailPageView.getActivity(view).screenWidth * 739 / 1000, null, 0);
		return convertView;
	}
}
