/*
 * Runnable posted once per tick that, while the player is playing, writes the elapsed and total
 * time as "position / duration" text and moves the progress bar. When playback is paused or
 * stopped, nothing changes.
 */
package unnamed;

import cn.zhui.client3622909.MediaPlayerActivity;

final class ProgressUpdater
implements Runnable
{
	ProgressUpdater(ProgressTimerTask timer)
	{
		this.timer = timer;
	}

	public final void run()
	{
		if (this.timer.owner.activity.getPlayer(this.timer.owner.activity).isPlaying())
		{
			// The position is read as a float, so position / duration is a fraction rather than
			// integer division.
			float position = this.timer.owner.activity.getPlayer(this.timer.owner.activity).getCurrentPosition();
			int duration = this.timer.owner.activity.getPlayer(this.timer.owner.activity).getDuration();
			this.timer.owner.activity.getTimeText(this.timer.owner.activity).setText(MediaPlayerActivity.formatTime((int)position) + " / " + MediaPlayerActivity.formatTime(duration));
			// The fraction is scaled to the bar's maximum. For example, 30000 ms of 120000 ms with
			// a maximum of 100 gives progress 25.
			this.timer.owner.activity.getProgressBar(this.timer.owner.activity).setProgress((int)((position / duration) * this.timer.owner.activity.getProgressBar(this.timer.owner.activity).getMax()));
		}
	}

	private ProgressTimerTask timer;
}
