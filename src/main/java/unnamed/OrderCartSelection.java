/*
 * One cart entry's option choice; selectedId -1 with selected false means nothing is chosen, the
 * same state OrderCartItemClickListener sets for status 0.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopOrderCartView;

public final class OrderCartSelection {

	public int index;
	public int selectedId;
	public int shopId;

	public OrderCartSelection(WeShopOrderCartView weShopOrderCartView) {
		selectedId = -1;
		selected = false;
	}

	public boolean selected;}
