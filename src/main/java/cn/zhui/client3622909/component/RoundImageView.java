/*
 * An ImageView that clips its drawing to the largest circle centred in the view. Example: a 100x60
 * view draws inside a circle centred at (50, 30) with radius 30.
 */
package cn.zhui.client3622909.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view that shows its image in a circle (avatars). */
public class RoundImageView extends ImageView {
	/**
	 * One path is reused and reset on each draw rather than allocated per frame.
	 */
	private final Path clip = new Path();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		this.clip.reset();
		this.clip.addCircle(getWidth() / 2F, getHeight() / 2F, Math.min(getWidth(), getHeight()) / 2F, Path.Direction.CW);
		canvas.clipPath(this.clip);
		super.onDraw(canvas);
	}
}
