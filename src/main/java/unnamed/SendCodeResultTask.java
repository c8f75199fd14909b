/*
 * Posted when the send-code request reports failure, it shows the server's message through the
 * login view's showMessage.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopLoginView;

final class SendCodeResultTask implements Runnable {
	private SendCodeRequest parent;
	private ActionPage result;

	SendCodeResultTask(SendCodeRequest parent, ActionPage result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		WeShopLoginView.showMessage(this.parent.parent.view, WeShopLoginView.getActivity(this.parent.parent.view),
				this.result.message);
	}
}
