/*
 * Touch listener that drags the collapse button up and down, moving the back button along with it.
 * Dragging shares lastTouchY, the moved flag, the touching flag and the maximum bottom with the
 * activity and with HtmlTouchListener. A touch that ends without moving shows the expand button
 * and hides the other two buttons.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3622909.HtmlModeActivity;

final class HtmlDragListener
implements View.OnTouchListener
{
	HtmlDragListener(HtmlModeInitRunnable outter)
	{
		this.outer = outter;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		switch (paramMotionEvent.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// Each press resets the drag state, so the UP case can tell a tap from a drag by the
			// moved flag.
			HtmlModeActivity.setLastTouchY(this.outer.owner.activity, (int)paramMotionEvent.getRawY());
			this.outer.owner.activity.setMoved(this.outer.owner.activity, false);
			this.outer.owner.activity.setTouching(this.outer.owner.activity, true);
			break;
		case MotionEvent.ACTION_UP:
			// a tap without dragging collapses the floating buttons
			if ((!this.outer.owner.activity.isMoved(this.outer.owner.activity)) && (this.outer.owner.activity.getExpandButton(this.outer.owner.activity).getVisibility() != View.VISIBLE))
			{
				this.outer.owner.activity.getExpandButton(this.outer.owner.activity).setVisibility(View.VISIBLE);
				this.outer.owner.activity.getBackButton(this.outer.owner.activity).setVisibility(View.GONE);
				this.outer.owner.activity.getCollapseButton(this.outer.owner.activity).setVisibility(View.GONE);
			}
			this.outer.owner.activity.setTouching(this.outer.owner.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// i is the finger's vertical travel since the last position that was applied. Because
			// lastTouchY only changes when a move is applied, small moves add up. For example,
			// with lastTouchY 500, a raw Y of 497 gives -3 and is ignored, but a later 494 gives
			// -6 and moves the button.
			int i = (int)paramMotionEvent.getRawY() - this.outer.owner.activity.getLastTouchY(this.outer.owner.activity);
			int j = this.outer.owner.activity.getBackButton(this.outer.owner.activity).getLeft();
			int k = paramView.getLeft();
			// The new top and bottom keep the view's height. For example, top 100 and bottom 160
			// with i = -20 give 80 and 140.
			int l = i + paramView.getTop();
			int i1 = this.outer.owner.activity.getBackButton(this.outer.owner.activity).getRight();
			int i2 = paramView.getRight();
			int i3 = i + paramView.getBottom();
			// Moves of 5 px or less are ignored.
			if ((this.outer.owner.activity.isTouching(this.outer.owner.activity)) && ((Math.abs(l - paramView.getTop()) > 5) || (Math.abs(i3 - paramView.getBottom()) > 5)))
			{
				// Clamping at the top keeps the height. For example, a proposed top of -10 becomes
				// 0, and the bottom becomes 60 for a 60 px view.
				if (l < 0)
				{
					l = 0;
					i3 = l + paramView.getHeight();
				}
				// Clamping at the bottom works the same way. With a maximum of 800 and a proposed
				// bottom of 820, the bottom becomes 800 and the top becomes 740.
				if (i3 > this.outer.owner.activity.getMaxDragBottom(this.outer.owner.activity))
				{
					i3 = this.outer.owner.activity.getMaxDragBottom(this.outer.owner.activity);
					l = i3 - paramView.getHeight();
				}
				paramView.layout(k, l, i2, i3);
				// The back button keeps its own left and right and takes this view's new top and
				// bottom, so the two stay level.
				this.outer.owner.activity.getBackButton(this.outer.owner.activity).layout(j, l, i1, i3);
				HtmlModeActivity.setLastTouchY(this.outer.owner.activity, (int)paramMotionEvent.getRawY());
				this.outer.owner.activity.setMoved(this.outer.owner.activity, true);
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}

	private HtmlModeInitRunnable outer;
}
