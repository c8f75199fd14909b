/*
 * A vertical layout whose child 0 is a hidden header and whose child 1 is expected to be the
 * scrolling content, which subclasses add. The intercept step records where the finger went down.
 * When the content is already at its top, a move down past the touch slop is taken from the
 * content. On release, onTouchEvent decides by distance: more than 150px calls pull, more than
 * 20px calls close. Example: down at y 100 and up at y 300 gives 200, so pull; up at 180 gives 80,
 * so close; up at 110 gives 10, so nothing happens.
 */
package cn.zhui.client3622909.component;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.RefreshCallback;
import unnamed.ReloadCallback;

/**
 * A screen that is pulled down to load again: its header shows while it loads and tells when it
 * last did; a pull too short closes the header.
 */
public class RefreshLayout extends LinearLayout {
	public final TextView header;
	/**
	 * Subclasses set both callbacks; pull and close call them without a null check, so both must
	 * be set before the user can pull.
	 */
	protected ReloadCallback reloadCallback;
	protected RefreshCallback refreshCallback;
	/**
	 * The y of the last ACTION_DOWN seen in onInterceptTouchEvent, which both distance checks
	 * measure from.
	 */
	private float downY;

	public RefreshLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		this.header = new TextView(context);
		this.header.setVisibility(GONE);
		addView(this.header);
	}

	/** The header shows and the screen loads again. */
	public void pull() {
		this.header.setVisibility(VISIBLE);
		this.reloadCallback.onReload();
	}

	/** The header closes without loading. */
	public void close() {
		this.header.setVisibility(GONE);
		this.refreshCallback.onRefresh();
	}

	/** Loading is over: the header closes, telling when it last loaded. */
	public void onRefreshComplete(String lastUpdate) {
		this.header.setText(lastUpdate);
		this.header.setVisibility(GONE);
	}

	/** A pull down at the top of the content is taken from it before it scrolls, and ends in onTouchEvent. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Index 1 because the header added in the constructor is child 0.
		View content = getChildAt(1);
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			this.downY = event.getY();
		else if (content != null && !content.canScrollVertically(-1)) {
			if (event.getAction() == MotionEvent.ACTION_MOVE)
				return event.getY() - this.downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
			// Other actions, the release among them, are passed to onTouchEvent directly, so a
			// release is judged even when the gesture was never intercepted.
			onTouchEvent(event);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Distances are in raw pixels from downY; they are not scaled by screen density.
		if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - this.downY > 20) {
			if (event.getY() - this.downY > 150)
				pull();
			else
				close();
		}
		return super.onTouchEvent(event);
	}
}
