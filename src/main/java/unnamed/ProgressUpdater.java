package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3622909.MediaPlayerActivity;

final class ProgressUpdater
implements Runnable
{
	ProgressUpdater(ProgressTimerTask timer)
	{
		this.timer = timer;
	}

	/**
	 * Updates the time label and progress bar. It does nothing while paused, so the display
	 * freezes at the last position.
	 */
	public final void run()
	{
		if (this.timer.owner.activity.getPlayer(this.timer.owner.activity).isPlaying())
		{
			float f1 = this.timer.owner.activity.getPlayer(this.timer.owner.activity).getCurrentPosition();
			int i = this.timer.owner.activity.getPlayer(this.timer.owner.activity).getDuration();
			TextView localTextView = this.timer.owner.activity.getTimeText(this.timer.owner.activity);
			String str1 = MediaPlayerActivity.formatTime((int)f1);
			String str2 = str1 + " / " + MediaPlayerActivity.formatTime(i);
			localTextView.setText(str2);
			ProgressBar localProgressBar = this.timer.owner.activity.getProgressBar(this.timer.owner.activity);
			// Example: position 30000 ms of 120000 ms with a max of 100 gives progress 25. With a
			// zero duration, the float division yields NaN or infinity instead of throwing.
			float f2 = (f1 / i) * this.timer.owner.activity.getProgressBar(this.timer.owner.activity).getMax();
			localProgressBar.setProgress((int)f2);
		}
	}

	private ProgressTimerTask timer;
}
