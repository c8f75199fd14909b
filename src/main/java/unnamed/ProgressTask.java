/*
 * Animates a value in fixed-size steps: the background loop publishes one event per step, 10 ms
 * apart, and each event, handled on the UI thread, turns the step index into a delta for the
 * view's updateProgress.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3622909.view.WeShopUserInfoView;

public final class ProgressTask extends AsyncTask {
	private WeShopUserInfoView view;
	
	public ProgressTask(WeShopUserInfoView weShopUserInfoView) {
		this.view = weShopUserInfoView;
	}

	@Override
	protected final Object doInBackground(
			Object[] params) {
		return runProgressLoop((Integer[]) params);
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] progress = (Integer[])values;
		// With total 25, step -10 and index 3, consumed is 30 and the remainder is -5, so the
		// delta is -(10-5) = -5 and the three deltas add up to -25.
		int consumed = Math.abs(progress[1].intValue()) * progress[2].intValue();
		int txtProgressTmp = progress[0].intValue() - consumed;
		int txtProgress = 0;
		// the last step only moves by what is left of the total
		if(progress[1].intValue() < 0) {
			txtProgress = txtProgressTmp>0?progress[1].intValue(): -(Math.abs(progress[1].intValue()) - Math.abs(txtProgressTmp));
		}else {
			txtProgress = txtProgressTmp>0?progress[1].intValue(): Math.abs(progress[1].intValue()) - Math.abs(txtProgressTmp);
		}
		WeShopUserInfoView.updateProgress(this.view, txtProgress);
	}

	@Override
	protected final void onPreExecute() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	private Void runProgressLoop(Integer... params)
	{
		// Rounds total over step size up, so total 25 with step 10 gives 3 steps; params[1] must
		// be nonzero, and its sign sets the direction.
		int totalCount = params[0].intValue() / Math.abs(params[1].intValue());
		if(params[0].intValue() % Math.abs(params[1].intValue()) != 0){
			++ totalCount;
		}
		int i =0;
		while(i < totalCount)
		{
			this.publishProgress(new Integer[]{params[0], params[1],i + 1});
			
			// pause between steps
	    	try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			++ i;
		}
		return null;
	}
}
