/*
 * Reload callback that asks ModulePageView to reload this page view.
 */
package unnamed;

import cn.zhui.client3622909.view.ModulePageView;

public final class ModulePageRetryCallback implements ReloadCallback {
	
	private ModulePageView view;
	
	public ModulePageRetryCallback(ModulePageView view) {
		this.view = view;
	}
	
    @Override public final void onReload() {
        ModulePageView.reload(this.view);
    }
}
