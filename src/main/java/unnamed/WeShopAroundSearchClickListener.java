/*
 * Prepares the search box for typing when it is tapped: it shows the cursor and removes the hint
 * and the search icon. The editor-action and scroll listeners restore the hint and icon when the
 * box is left empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopAroundView;

/**
 * 搜索编辑框点击监听器类
 *
 */
public final class WeShopAroundSearchClickListener implements View.OnClickListener {
	
	// 成员变量
	private WeShopAroundView aroundView; // 附近商家参训对象
	
	/**
	 * 构造函数
	 */
	public WeShopAroundSearchClickListener(WeShopAroundView aroundViewIn){
		aroundView = aroundViewIn; // 附近商家参训对象
	} // WeShopAroundSearchClickListener()

	@Override
	public final void onClick(View view) {
		WeShopAroundView.getSearchEdit(aroundView).setCursorVisible(true); // 设置编辑框的光标可见
		WeShopAroundView.getSearchEdit(aroundView).setHint(null); // 光标焦点时去除提示
		WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.GONE);
		
	} // onClick()
	
} // WeShopAroundSearchClickListener
