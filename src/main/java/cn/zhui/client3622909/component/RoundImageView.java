package cn.zhui.client3622909.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view for round pictures (avatars); ImageLoader rounds the image. */
public class RoundImageView extends ImageView {
	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
