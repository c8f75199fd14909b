/*
 * A FrameLayout that passes each touch to its touch listener while the touch is on its way to the
 * child views. The listener's return value is ignored, and the frame never takes the touch from
 * its children.
 */
package cn.zhui.client3622909.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The frame that holds a screen's page: its touch listener hears each touch on the page, before the
 * page's own views take it.
 */
public class PageContainer extends FrameLayout {
	private OnTouchListener touchListener;

	public PageContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		super.setOnTouchListener(listener);
		// Kept here so onInterceptTouchEvent can call it; the super call keeps the listener for
		// touches the frame handles itself.
		this.touchListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (this.touchListener != null)
			this.touchListener.onTouch(this, event);
		// Returning false lets the child views still get every event.
		return false;
	}
}
