/*
 * Reload callback that asks PersonDetailPageView to retry loading with the view's activity.
 */
package unnamed;

import cn.zhui.client3622909.view.PersonDetailPageView;

public final class PersonDetailRetryCallback implements ReloadCallback {
    
	public PersonDetailRetryCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override public final void onReload() {
        PersonDetailPageView.retry(this.view, PersonDetailPageView.getActivity(this.view));
    }
	
	private PersonDetailPageView view;
}
