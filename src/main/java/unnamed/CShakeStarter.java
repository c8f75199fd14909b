/*
 * Starts the shake listener that CShakeView.getShakeListener returns for the wrapped view, each
 * time shake is called.
 */
package unnamed;

import cn.zhui.client3622909.view.CShakeView;

public class CShakeStarter {
	public final CShakeView shakeView;
	
    public CShakeStarter(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	public void shake() {
        CShakeView.getShakeListener(this.shakeView).start();
    }
}
