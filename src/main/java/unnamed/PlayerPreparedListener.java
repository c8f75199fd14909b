/*
 * Runs when the MediaPlayer is prepared. It hides the loading view, shows the time text, sets the
 * title to the fixed text "film", starts playback, and schedules a ProgressTimerTask on the
 * activity's scheduler.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client3622909.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener
{
	public PlayerPreparedListener(MediaPlayerActivity paramMediaPlayerActivity)
	{
		this.activity = paramMediaPlayerActivity;
	}

	public final void onPrepared(MediaPlayer paramMediaPlayer)
	{
		this.activity.getLoadingView(this.activity).setVisibility(View.GONE);
		this.activity.getTimeText(this.activity).setVisibility(View.VISIBLE);
		this.activity.getTitleText(this.activity).setText("film");
		paramMediaPlayer.start();
		// The task first runs after one second and then every second at a fixed rate. It keeps
		// running until the scheduler is shut down elsewhere.
		this.activity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
	}

	/**
	 * Package-visible so ProgressTimerTask and ProgressUpdater can reach the player and its views.
	 */
	final MediaPlayerActivity activity;
}
