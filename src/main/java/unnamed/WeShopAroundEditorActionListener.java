/*
 * Handles the IME action of the nearby-shop search box. On search, next, go or done it hides the
 * soft keyboard and restores the hint and icon if the box is empty. It then copies the text into
 * the keyword and, for a non-empty keyword, starts a fresh load from page 1.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopAroundView;

/**
 * 附近商家参训对象编辑框的EditAction事件监听器
 *
 */
public final class WeShopAroundEditorActionListener implements TextView.OnEditorActionListener {
	
	// 成员变量
	private WeShopAroundView aroundView; // 附近商家参训对象

	/**
	 * 构造函数
	 */
	public WeShopAroundEditorActionListener(WeShopAroundView aroundViewIn){
		aroundView = aroundViewIn; // 附近商家参训对象
	} // WeShopAroundEditorActionListener()

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// 如果按下回车键后，则执行商家查找操作，否则执行默认操作并返回process
		boolean process = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO
				|| actionId == EditorInfo.IME_ACTION_DONE) {
			// The keyboard is hidden and the cursor removed only while the input manager reports
			// active; the keyword is read either way.
			if(aroundView.inputManager.isActive()){
				aroundView.inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
				if(WeShopAroundView.getSearchEdit(aroundView).getText().toString().equals("")){
					WeShopAroundView.getSearchEdit(aroundView).setHint(R.string.hint_around);
					WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
				} // if
				WeShopAroundView.getSearchEdit(aroundView).setCursorVisible(false);
			} // if
			// 取得商家名称字符串
			WeShopAroundView.setKeyword(aroundView, WeShopAroundView.getSearchEdit(aroundView).getText().toString());
			// An empty keyword starts no load. Otherwise page resets to 1 and shops are cleared
			// first, because the loaded page is appended to that list.
			if(!WeShopAroundView.getKeyword(aroundView).equals("")){
				WeShopAroundView.setPage(aroundView, 1);
				WeShopAroundView.setLastPosition(aroundView, -1);
				WeShopAroundView.getShops(aroundView).clear();
				if (WeShopAroundView.getAdapter(aroundView) != null)
					WeShopAroundView.getAdapter(aroundView).notifyDataSetChanged();
				new Thread(WeShopAroundView.getLoadTask(aroundView)).start(); // 加载线程
				process = true;
			} else {
				// Returning true for an empty keyword still consumes the action, so the editor's
				// default handling does not run.
				process = true;
			} // if
		} // if
		
		// Any other action id returns false and leaves the event to the default handling.
		return process;
		
	} // onEditorAction()
	
} // WeShopAroundEditorActionListener
