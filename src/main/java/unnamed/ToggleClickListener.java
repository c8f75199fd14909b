/*
 * Like PageClickListener, a click calls BaseActivity.selectPage with the stored position and true.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.BaseActivity;

public final class ToggleClickListener implements android.view.View.OnClickListener {

	private BaseActivity activity;
	private int position;
	
	public ToggleClickListener(BaseActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.selectPage(position,true);
	}

}
