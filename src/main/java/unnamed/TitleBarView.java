/*
 * Inflates the title_bar layout and exposes its title text and divider as public fields for
 * callers to set; the activity argument is not used.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

public final class TitleBarView extends LinearLayout {
	public TextView title;
	public View divider;

	public TitleBarView(BaseActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.title_bar, this);
		this.divider = findViewById(R.id.title_divider);
		this.title = ((TextView) findViewById(R.id.title_bar_title));
	}
}
