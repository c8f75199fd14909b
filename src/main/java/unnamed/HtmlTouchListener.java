/*
 * Touch listener for the back button, which can be dragged vertically together with the collapse
 * button. A tap without dragging steps the WebView back in history or, when there is no history,
 * asks whether to exit. It shares lastTouchY, the moved and touching flags and the maximum bottom
 * with the activity and HtmlDragListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3622909.HtmlModeActivity;
import cn.zhui.client3622909.R;

final class HtmlTouchListener
implements View.OnTouchListener
{
	HtmlTouchListener(HtmlModeInitRunnable outter)
	{
		this.outer = outter;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		boolean flag = false;
		switch (paramMotionEvent.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// The press records the start Y and clears the moved flag, which the UP case reads to
			// tell a tap from a drag.
			HtmlModeActivity.setLastTouchY(this.outer.owner.activity, (int)paramMotionEvent.getRawY());
			this.outer.owner.activity.setTouching(this.outer.owner.activity, true);
			this.outer.owner.activity.setMoved(this.outer.owner.activity, false);
			break;
		case MotionEvent.ACTION_UP:
			// a tap without dragging goes back in the page or asks to exit
			if (!this.outer.owner.activity.isMoved(this.outer.owner.activity))
			{
				// When the WebView has history, one step back is taken and the event is consumed.
				if (this.outer.owner.activity.webView.canGoBack())
				{
					this.outer.owner.activity.webView.goBack();
					flag = true;
				}
				else
				{
					// The exit dialog's OK goes to ExitDialogListener, which ends the app; Cancel
					// goes to ExitCancelListener. Both receive this listener so they can reach the
					// activity.
					new AlertDialog.Builder(this.outer.owner.activity).setIcon(R.drawable.icon_alert).setTitle(R.string.alert_dialog).setMessage(R.string.exit_ask).setPositiveButton(R.string.common_ok, new ExitDialogListener(this)).setNegativeButton(R.string.common_cancel, new ExitCancelListener(this)).show();
				}
				break;
			}
			this.outer.owner.activity.setTouching(this.outer.owner.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// drag this button together with its companion, kept inside the vertical bounds
			int i = (int)paramMotionEvent.getRawY() - this.outer.owner.activity.getLastTouchY(this.outer.owner.activity);
			int j = paramView.getLeft();
			int k = this.outer.owner.activity.getCollapseButton(this.outer.owner.activity).getLeft();
			// The new top and bottom keep the button's height. For example, top 300, bottom 360
			// and a finger travel of 40 give 340 and 400. Travel of 5 px or less leaves everything
			// as it is, and lastTouchY stays put, so small steps add up.
			int l = i + paramView.getTop();
			int i1 = paramView.getRight();
			int i2 = this.outer.owner.activity.getCollapseButton(this.outer.owner.activity).getRight();
			int i3 = i + paramView.getBottom();
			if ((this.outer.owner.activity.isTouching(this.outer.owner.activity)) && ((Math.abs(l - paramView.getTop()) > 5) || (Math.abs(i3 - paramView.getBottom()) > 5)))
			{
				if (l < 0)
				{
					l = 0;
					i3 = l + paramView.getHeight();
				}
				// Clamping at the bottom keeps the height. With a maximum of 800 and a proposed
				// bottom of 830, the bottom becomes 800 and the top becomes 740.
				if (i3 > this.outer.owner.activity.getMaxDragBottom(this.outer.owner.activity))
				{
					i3 = this.outer.owner.activity.getMaxDragBottom(this.outer.owner.activity);
					l = i3 - paramView.getHeight();
				}
				paramView.layout(j, l, i1, i3);
				// The collapse button keeps its own left and right and takes this button's new
				// vertical bounds.
				this.outer.owner.activity.getCollapseButton(this.outer.owner.activity).layout(k, l, i2, i3);
				HtmlModeActivity.setLastTouchY(this.outer.owner.activity, (int)paramMotionEvent.getRawY());
				this.outer.owner.activity.setMoved(this.outer.owner.activity, true);
			}
			break;
		}
		// True is returned only after goBack, so every other event is left unconsumed.
		return flag;
	}

	/**
	 * The field is package-visible because ExitDialogListener reaches the activity through it.
	 */
	final HtmlModeInitRunnable outer;
}
