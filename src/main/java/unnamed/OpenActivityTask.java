/*
 * Loads a module page off the UI thread, then opens it as a new BaseActivity, as one started for a
 * result, or as a ModulePageView added to a given container. The constructor shows a loading
 * dialog at once, and doInBackground fetches through fetchPage into the page field. onPostExecute
 * then reads that field, reports failures, and dismisses the dialog after every branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.component.LayoutRelative;
import cn.zhui.client3622909.view.ModulePageView;

public final class OpenActivityTask extends AsyncTask
{
  /**
   * Written by fetchPage on the worker thread and read in onPostExecute; it stays null when the
   * request throws.
   */
  private ModulePage page;
  private Intent intent;
  private Context context;
  private ActionItem item;
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private String suffix;
  /**
   * Created and shown by the constructor, so the dialog is up before execute is called.
   */
  private LoadingDialog dialog;

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return fetchPage();
  }

  protected final void onPostExecute(Object result)
  {
    if (this.page != null)
    {
      if (this.page.result.success)
      {
        // mode 0 starts the page, mode 1 starts it for a result, a negative mode shows it inline
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ModulePage", this.page);
          this.intent.putExtra("ActionItem", this.item);
          this.intent.putExtra("ZID", this.item.zid);
          this.intent.putExtra("ActionID", this.item.actionId);
          this.intent.putExtra("SourceID", this.item.sourceId);
          this.intent.putExtra("ActionParam", this.item.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory the new activity gets NO_HISTORY, so it leaves the back stack once
          // the user moves on.
          if (!this.item.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          ModulePageView pageView = new ModulePageView(this.context);
          pageView.setLayoutParams(this.layoutParams);
          // The inline path casts the context to BaseActivity and needs a non-null container and
          // layout params.
          pageView.bindPage((BaseActivity)this.context, this.item, this.page);
          this.container.addView(pageView);
        }
      }
      else
      {
        // Both failure paths cast the context to Activity, so callers must pass one.
        ActionLauncher.showMessage((Activity)this.context, this.page.result.message, this.page.result);
      }
    }
    else
    {
      ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.shop_home_load_fail), null);
    }
    this.dialog.dismiss();
    super.onPostExecute(result);
  }

  public OpenActivityTask(Context context, ActionItem item, String suffix, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.item = item;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.suffix = suffix;
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  private ModulePage fetchPage()
  {
    try
    {
      // The request parameter is actionParam with suffix appended; for example, "a" and "b" give
      // "ab". An exception is printed and leaves page null, which onPostExecute reports with the
      // load-fail string.
      this.page = ApiClient.getModulePage(this.context, this.item.source, this.item.actionParam + this.suffix);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.page;
  }
}
