/*
 * Click listener for the home row of ImageGridAdapter. It starts the main activity with CLEAR_TOP
 * and SINGLE_TOP, so an existing instance is brought forward and the activities above it are
 * closed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.main;

final class MainActivityOpener
implements View.OnClickListener
{
	MainActivityOpener(ImageGridAdapter paramImageGridAdapter)
	{
		this.adapter = paramImageGridAdapter;
	}

	public final void onClick(View paramView)
	{
		Intent intent = new Intent(this.adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.context.startActivity(intent);
	}

	private ImageGridAdapter adapter;
}
