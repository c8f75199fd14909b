/*
 * Grows the detail page's expanding view in steps, then leaves it at its content height and marks
 * it as not collapsed.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.ViewGroup;

import cn.zhui.client3622909.view.WeShopDetailPageView;

/** Opens the detail page's expanding section to its height (params: height, step in pixels). */
final class ExpandAnimTask extends AsyncTask<Integer, Integer, Void> {
	private final WeShopDetailPageView view;

	ExpandAnimTask(WeShopDetailPageView view) {
		this.view = view;
	}

	protected Void doInBackground(Integer... params) {
		// Heights go 0, step, 2×step and so on while below the target. For example, target 300
		// with step 100 publishes 0, 100 and 200, about 10 ms apart. The step must be positive for
		// the loop to end.
		for (int height = 0; height < params[0]; height += params[1]) {
			publishProgress(height);
			try {
				Thread.sleep(10L);
			} catch (InterruptedException e) {
				break;
			}
		}
		return null;
	}

	protected void onProgressUpdate(Integer... values) {
		WeShopDetailPageView.getExpandView(this.view).getLayoutParams().height = values[0];
		WeShopDetailPageView.getExpandView(this.view).requestLayout();
	}

	protected void onPostExecute(Void result) {
		// The last published height stays below the target, so the view is set to WRAP_CONTENT to
		// reach its full size.
		WeShopDetailPageView.getExpandView(this.view).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		WeShopDetailPageView.getExpandView(this.view).requestLayout();
		WeShopDetailPageView.setCollapsed(this.view, false);
	}
}
