/*
 * Refresh callback that shows the person page view's last load result through its activity's
 * showResult.
 */
package unnamed;

import cn.zhui.client3622909.view.PersonDetailPageView;

public final class PersonDetailCloseCallback implements RefreshCallback {
	
	public PersonDetailCloseCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
    @Override public final void onRefresh() {
        PersonDetailPageView.getActivity(this.view).showResult(PersonDetailPageView.getResult(this.view));
    }
    
    private PersonDetailPageView view;
}
