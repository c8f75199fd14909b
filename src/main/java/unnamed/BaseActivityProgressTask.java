/*
 * Splits a progress total into fixed-size steps and hands each step to BaseActivity.updateProgress
 * on the main thread. The activity is flagged as running from onPreExecute until onPostExecute.
 * Execute it with (total, step).
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3622909.BaseActivity;

/**
 * 
 * <p>Title: BaseActivityProgressTask</p>  
 * <p>Description: 分步更新BaseActivity的进度</p>  
 */
public final class BaseActivityProgressTask extends AsyncTask<Integer, Integer, Void> {
    private BaseActivity activity;

    public BaseActivityProgressTask(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Integer... params) {
    	// Count is total divided by |step|, rounded up: total 10 and step 3 give 3, then 4,
    	// published as passes 1 to 4.
    	int count = params[0] / Math.abs(params[1]);
    	count = params[0] % Math.abs(params[1]) == 0 ? count : count +1;
        for(int i = 0; i < count; i++){
            publishProgress(params[0], params[1],i+1);
        }
    	return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        BaseActivity.setProgressRunning(this.activity, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
    	// values[0]:总量 values[1]:增量 values[2]:第几次循环
    	int index = Math.abs(values[1]) *  values[2];
    	int pre = values[0] - index;

    	int value = 0;
    	if(values[1] < 0){
    		// Only the last step is cut to the remainder. For 10 and 3, pass 4 has index 12, pre
    		// -2 and value 3-2=1, so the steps sum to 10. A step of -3 yields -3, -3, -3, -1.
    		value = pre > 0 ? values[1] : -(Math.abs(values[1])-Math.abs(pre));
    	}else{
    		value = pre > 0 ? values[1] : Math.abs(values[1]) - Math.abs(pre); 
    	}
    	BaseActivity.updateProgress(this.activity, value);
    }

    @Override
    protected final void onPreExecute() {
        BaseActivity.setProgressRunning(this.activity, true);
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
}
