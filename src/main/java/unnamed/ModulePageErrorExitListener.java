/*
 * Negative button of the module page's load error dialog: it finishes the hosting activity,
 * reached through the poster, its loader and the loader's view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.view.ModulePageView;

final class ModulePageErrorExitListener implements DialogInterface.OnClickListener {
    
	ModulePageErrorExitListener(ModulePageLoadErrorPoster poster) {
		this.owner = poster;
	}
	
    @Override public final void onClick(DialogInterface dialog, int whichButton) {
        ModulePageView.getActivity(this.owner.loader.view).finish();
    }
    
    private ModulePageLoadErrorPoster owner;
}
