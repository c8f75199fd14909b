/*
 * Click listener that toggles the activity's MediaPlayer. Pausing or starting depends on isPlaying
 * at the moment of the click, and each branch first swaps the play button to its own drawable
 * resource.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.MediaPlayerActivity;

public final class PlayPauseListener implements View.OnClickListener
{
	public PlayPauseListener(MediaPlayerActivity paramMediaPlayerActivity)
	{
		this.activity = paramMediaPlayerActivity;
	}

	public final void onClick(View paramView)
	{
		if (this.activity.getPlayer(this.activity).isPlaying())
		{
			this.activity.getPlayButton(this.activity).setImageResource(2130837974);
			this.activity.getPlayer(this.activity).pause();
		}
		else
		{
			this.activity.getPlayButton(this.activity).setImageResource(2130837973);
			this.activity.getPlayer(this.activity).start();
		}
	}

	private MediaPlayerActivity activity;
}
