/*
 * A horizontal row of images that setImageResource rebuilds from a list of urls. Each image is
 * 64dp square after conversion by Md5Hasher.dipToPx and is loaded through the activity's
 * imageLoader at that size.
 */
package cn.zhui.client3622909.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client3622909.BaseActivity;
import unnamed.Md5Hasher;

/** A row of images, one per url, each 64dp square. */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List<String> urls) {
		// Old images are removed first, so each call replaces the row; an empty list leaves the
		// row empty.
		removeAllViews();
		int size = Md5Hasher.dipToPx(activity, 64F);
		for (String url : urls) {
			ImageView image = new ImageView(activity);
			addView(image, new LinearLayout.LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, url, image, size, size, null, 0);
		}
	}
}
