/*
 * Carries an ActionPage that the load did not handle to the person page view's handleAction,
 * together with the view's activity.
 */
package unnamed;

import cn.zhui.client3622909.view.PersonDetailPageView;

final class PersonDetailLoadSuccessPoster implements Runnable {
	private ActionPage result;
	private PersonDetailLoader loader;
	
	PersonDetailLoadSuccessPoster(PersonDetailLoader loader, ActionPage result) {
		this.loader = loader;
		this.result = result;
	}

    @Override public final void run() {
        this.loader.view.handleAction(PersonDetailPageView.getActivity(this.loader.view), this.result);
    }
}
