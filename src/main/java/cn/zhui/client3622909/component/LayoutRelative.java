/*
 * A RelativeLayout with only the code constructor, so it can be created in code but not inflated
 * from XML.
 */
package cn.zhui.client3622909.component;

import android.content.Context;
import android.widget.RelativeLayout;

/** A container that screens opened inline are added to. */
public class LayoutRelative extends RelativeLayout {
	public LayoutRelative(Context context) {
		super(context);
	}
}
