/*
 * Click listener that opens ImageViewerActivity with the dialog's source id in the "SourceID"
 * extra. It then finishes the dialog activity, so the dialog does not stay beneath the viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.ImageViewDialogActivity;
import cn.zhui.client3622909.ImageViewerActivity;

public final class OpenViewerListener implements View.OnClickListener
{
	public OpenViewerListener(ImageViewDialogActivity paramImageViewDialogActivity)
	{
		this.activity = paramImageViewDialogActivity;
	}

	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent(this.activity, ImageViewerActivity.class);
		localIntent.putExtra("SourceID", this.activity.getSourceId(this.activity));
		this.activity.startActivity(localIntent);
		this.activity.finish();
	}

	private ImageViewDialogActivity activity;
}
