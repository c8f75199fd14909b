/*
 * Stores the given menu on the content view and reloads it, passing true only when originalUrl is
 * not empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3622909.view.ContentShowView;

public class ContentMenuUpdater {
	public final ContentShowView contentView;
	
    public ContentMenuUpdater(ContentShowView contentView) {
		this.contentView = contentView;
	}

    public void updateMenu(Menu menu) {
	    this.contentView.menu = menu;
    	this.contentView.reloadMenu(!this.contentView.originalUrl.equals(""));
    }
}
