/*
 * OK button of the person page's load error dialog: it finishes the hosting activity, reached
 * through the poster, its loader and the loader's view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {
	
	PersonDetailErrorExitListener(PersonDetailLoadErrorPoster poster) {
		this.owner = poster;
	}

    @Override public final void onClick(DialogInterface dialog, int whichButton) {
        PersonDetailPageView.getActivity(this.owner.loader.view).finish();
    }
    
    private PersonDetailLoadErrorPoster owner;
}
