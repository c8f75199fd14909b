/*
 * Closes the media player screen by finishing MediaPlayerActivity when the attached view is
 * tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.MediaPlayerActivity;

public final class MediaCloseClickListener implements android.view.View.OnClickListener {

	private MediaPlayerActivity activity;
	
	public MediaCloseClickListener(MediaPlayerActivity a) {
		this.activity = a;
	}
	
	@Override
	public void onClick(View paramView) {
		this.activity.finish();
	}
	
}
