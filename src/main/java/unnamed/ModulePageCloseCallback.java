/*
 * Refresh callback that ends the module page's loading state through ModulePageView.finishLoading.
 */
package unnamed;

import cn.zhui.client3622909.view.ModulePageView;

public final class ModulePageCloseCallback implements RefreshCallback {
	
	private ModulePageView view;
	
	public ModulePageCloseCallback(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		ModulePageView.finishLoading(this.view);
	}
}
