/*
 * Watches the search box. Whenever its text becomes empty, it clears the keyword and restarts the
 * shop list from page 1 in a background thread. Non-empty edits do nothing here; searches start
 * from the editor action.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3622909.view.WeShopAroundView;

/**
 * 编辑框内容改变监听器类
 *
 */
public final class WeShopAroundTextWatcher implements TextWatcher {
	
	// 成员变量
	private WeShopAroundView aroundView; // 附近商家参训对象

	/**
	 * 构造函数
	 */
	public WeShopAroundTextWatcher(WeShopAroundView aroundViewIn){
		aroundView = aroundViewIn; // 附近商家参训对象
	} // WeShopAroundTextWatcher()

	@Override
	public final void afterTextChanged(Editable s) {
		
	} // afterTextChanged()

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	} // beforeTextChanged()

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Clearing the shops and resetting the last position before the thread starts means the
		// loaded page fills an empty list and the scroll trigger can fire again.
		if(s.length() <= 0){
			WeShopAroundView.setKeyword(aroundView, ""); // 清空商家名称字符串
			WeShopAroundView.setPage(aroundView, 1); // 设置页号为1
			WeShopAroundView.setLastPosition(aroundView, -1);
			WeShopAroundView.getShops(aroundView).clear(); // 清空初始化商家信息数据列表
			if (WeShopAroundView.getAdapter(aroundView) != null)
				WeShopAroundView.getAdapter(aroundView).notifyDataSetChanged();
			new Thread(WeShopAroundView.getLoadTask(aroundView)).start(); // 加载线程
		} // if
		
	} // onTextChanged()
	
} // WeShopAroundTextWatcher
