/*
 * Loads a person's page on a background thread, using the person data stored on the view. The
 * loading flag keeps overlapping runs out: a run that finds it set does nothing at all. An
 * unhandled action is posted to PersonDetailLoadSuccessPoster, with the flag left set; a handled
 * result sets the page from its URL, clears the flag and dismisses the progress dialog. On any
 * exception the flag is cleared, the dialog dismissed and PersonDetailLoadErrorPoster posted, on
 * the same handler as the success case.
 */
package unnamed;

import cn.zhui.client3622909.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {
	
	public PersonDetailLoader(PersonDetailPageView view) {
		this.view = view;
	}

    @Override public final void run() {
        if (!PersonDetailPageView.isLoading(this.view)) {
            PersonDetailPageView.setLoading(this.view, true);
            // The two log lines bracket the network request, so their gap in the log shows how
            // long the fetch took.
            ApiClient.log("ZhuiDebug","StartLoadingHtml");
            try {
                // The request uses the person's id, source and cache key from the view's person
                // data, with the remaining arguments fixed.
                PersonDetailPageView.setLoadResult(this.view, ApiClient.loadPersonPage(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getPersonData(this.view).personId, PersonDetailPageView.getPersonData(this.view).source, "", PersonDetailPageView.getPersonData(this.view).cacheKey, 1, 0, "", "", 200, PersonDetailPageView.getPersonData(this.view), true));
                ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                if (!PersonDetailPageView.getResult(this.view).action.handled) {
                	ActionPage result = PersonDetailPageView.getResult(this.view).action;
                    PersonDetailPageView.getHandler(this.view).post(new PersonDetailLoadSuccessPoster(this, result));
                } else {
                    PersonDetailPageView.setPage(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getResult(this.view).page.url);
                    PersonDetailPageView.setLoading(this.view, false);
                    PersonDetailPageView.getProgressDialog(this.view).dismiss();
                }
            } catch (Exception e) {
            	e.printStackTrace();
                PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getProgressDialog(this.view).dismiss();
                PersonDetailPageView.getHandler(this.view).post(new PersonDetailLoadErrorPoster(this, e));
            }
        }
    }
    
    /**
     * Package-visible so the posters and their dialog listeners can reach the page view.
     */
    final PersonDetailPageView view;
}
