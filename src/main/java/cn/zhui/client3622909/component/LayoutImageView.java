package cn.zhui.client3622909.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3622909.BaseActivity;

import java.util.List;

/** A row of images loaded from their URLs. */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List<String> urls) {
		removeAllViews();
		int size = getResources().getDisplayMetrics().widthPixels / 5;
		for (String url : urls) {
			ImageView image = new ImageView(activity);
			addView(image, new LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, url, image, size, size, null, 0);
		}
	}
}
