/*
 * Click listener that ImageGridAdapter gives to items of type 105. It reads the current image URL
 * from the viewer activity and starts an ImageDownloadTask for it, with no execute arguments.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.ImageViewerActivity;

final class DownloadClickListener
implements View.OnClickListener
{
	DownloadClickListener(ImageGridAdapter paramImageGridAdapter)
	{
		this.adapter = paramImageGridAdapter;
	}

	public final void onClick(View paramView)
	{
		String str = ImageViewerActivity.getImageUrl(this.adapter.activity);
		new ImageDownloadTask(this.adapter.activity, str).execute(new String[0]);
	}

	private ImageGridAdapter adapter;
}
