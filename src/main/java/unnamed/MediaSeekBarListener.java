/*
 * Seeks the player when the user drags the seek bar; changes made in code are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3622909.MediaPlayerActivity;

public final class MediaSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {

	private MediaPlayerActivity activity;
	
	public MediaSeekBarListener(MediaPlayerActivity a) {
		this.activity = a;
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			// The target is progress over max times duration: progress 25 of max 100 on a 200000
			// ms track seeks to 50000.
			MediaPlayerActivity.getPlayer(this.activity).seekTo((int) ((progress * 1.0 / seekBar.getMax()) * MediaPlayerActivity.getPlayer(this.activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}

}
