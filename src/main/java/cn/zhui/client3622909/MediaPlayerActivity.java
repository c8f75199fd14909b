/*
 * Plays one media source named by the action item. onCreate wires the seek bar, play button and
 * close button to their listeners, sets the data source and prepares the player asynchronously,
 * leaving the start of playback to the prepared listener. A single-thread scheduler and a handler
 * are shared with those listeners through static getters. onDestroy stops the scheduler and
 * releases the player.
 */
package cn.zhui.client3622909;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.MediaCloseClickListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseListener;
import unnamed.PlayerPreparedListener;

/**
 * Plays the media at the action's Source: play and pause, seeking, and the played time.
 */
public class MediaPlayerActivity extends Activity {
	private final MediaPlayer player = new MediaPlayer();
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		getTitleText(this).setText(item.title);
		((SeekBar) getProgressBar(this)).setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		getPlayButton(this).setOnClickListener(new PlayPauseListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseClickListener(this));
		// setDataSource or prepareAsync can throw on a bad source; the error is only logged, and
		// the screen stays open with nothing playing.
		try {
			this.player.setDataSource(item.source);
			this.player.setOnPreparedListener(new PlayerPreparedListener(this));
			this.player.prepareAsync();
		} catch (Exception e) {
			ApiClient.log("ZhuiDebug", "media: " + e);
		}
	}

	@Override
	protected void onDestroy() {
		// The scheduler is stopped first, so no new scheduled task starts after the player is
		// released.
		this.scheduler.shutdownNow();
		this.player.release();
		super.onDestroy();
	}

	/** milliseconds as mm:ss. */
	public static String formatTime(int millis) {
		// Integer division drops the milliseconds: 125999 gives 125 s, shown as 02:05. Minutes are
		// not wrapped at 60, so 3725000 shows 62:05.
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return (ImageView) activity.findViewById(R.id.media_play);
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.findViewById(R.id.media_loading);
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return (TextView) activity.findViewById(R.id.media_time);
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return (TextView) activity.findViewById(R.id.media_title);
	}

	public static ProgressBar getProgressBar(MediaPlayerActivity activity) {
		return (ProgressBar) activity.findViewById(R.id.media_seek);
	}
}
