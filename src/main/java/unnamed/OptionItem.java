/*
 * Pairs a menu row's label with its type code. OptionListAdapter uses the type as the item id and
 * to pick the row's click handler.
 */
package unnamed;

import cn.zhui.client3622909.OptionListActivity;

public final class OptionItem
{
	String text = "";
	int type = 0;
	
	public OptionItem(OptionListActivity activity, String text, int type)
	{
		super();
		this.text = text;
		this.type = type;
	}
}
