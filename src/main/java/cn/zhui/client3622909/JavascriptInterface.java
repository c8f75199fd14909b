/*
 * Bridges page script calls into the app: each openAction call builds an action item and hands it
 * to the action launcher through the activity's handler.
 */
package cn.zhui.client3622909;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * What the HTML mode's page script may call, as "zhuievent": opening an action of the app.
 */
public class JavascriptInterface {
	private final HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}

	/** Opens the action of type with sourceId, titled title. */
	@android.webkit.JavascriptInterface
	public void openAction(final int type, final String sourceId, final String title) {
		// Script calls arrive on a background thread of the web view, so posting to the activity's
		// handler moves the launch onto the handler's thread.
		this.activity.handler.post(new Runnable() {
			public void run() {
				ActionItem item = new ActionItem();
				item.type = type;
				item.sourceId = sourceId;
				item.title = title;
				ActionLauncher.launch(JavascriptInterface.this.activity, item, null);
			}
		});
	}
}
