/*
 * Touch listener that, when config.showFloatingButtons is set and the expand button is visible,
 * hides the expand button and shows the back and collapse buttons. On press or release it also
 * gives the touched view focus if it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class HtmlFocusTouchListener
implements View.OnTouchListener
{
	HtmlFocusTouchListener(HtmlModeInitRunnable outter)
	{
		this.outer = outter;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		boolean flag = this.outer.owner.activity.config.showFloatingButtons;
		if ((flag) && (this.outer.owner.activity.getExpandButton(this.outer.owner.activity).getVisibility() == View.VISIBLE))
		{
			this.outer.owner.activity.getExpandButton(this.outer.owner.activity).setVisibility(View.GONE);
			this.outer.owner.activity.getBackButton(this.outer.owner.activity).setVisibility(View.VISIBLE);
			this.outer.owner.activity.getCollapseButton(this.outer.owner.activity).setVisibility(View.VISIBLE);
		}
		// Only DOWN and UP request focus; MOVE and other actions just pass through.
		switch (paramMotionEvent.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!paramView.hasFocus())
				paramView.requestFocus();
			break;
		}
		// The event is never consumed, so the view still does its normal touch handling after
		// focus is moved.
		return false;
	}

	private HtmlModeInitRunnable outer;
}
