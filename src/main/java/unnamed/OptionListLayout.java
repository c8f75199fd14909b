/*
 * Inflates option_list into this layout and stores its ListView in the activity's listView field
 * with a 1-pixel divider. It then calls OptionListActivity.setupMenu, which runs after listView is
 * set.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3622909.OptionListActivity;
import cn.zhui.client3622909.R;

public final class OptionListLayout extends RelativeLayout
{
	public OptionListLayout(OptionListActivity activity, Context context)
	{
		super(context);
		inflate(context, R.layout.option_list, this);
		activity.listView = (ListView)findViewById(R.id.option_list_view);
		activity.listView.setDividerHeight(1);
		OptionListActivity.setupMenu(activity);
	}
}
