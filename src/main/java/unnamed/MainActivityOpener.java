package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.main;

/**
 * Goes back to the main screen.
 */
final class MainActivityOpener
implements View.OnClickListener
{
	MainActivityOpener(ImageGridAdapter paramImageGridAdapter)
	{
		this.adapter = paramImageGridAdapter;
	}

	public final void onClick(View paramView)
	{
		Intent localIntent1 = new Intent(this.adapter.context, main.class);
		// These flags are CLEAR_TOP and SINGLE_TOP. They reuse an existing main screen and finish
		// the screens above it, without creating a new one.
		localIntent1.setFlags(67108864);
		localIntent1.addFlags(536870912);
		this.adapter.context.startActivity(localIntent1);
	}

	private ImageGridAdapter adapter;
}
