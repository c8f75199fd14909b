/*
 * Turns a tapped dialog row into an outcome: launch one of the page's actions, load more in the
 * background, or close the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.view.ActionView;

public final class ActionDialogClickListener
  implements DialogInterface.OnClickListener
{
  private ActionView view;
  private ActionPage page;
  private CharSequence[] items;

  public ActionDialogClickListener(ActionView view, ActionPage page, CharSequence[] items)
  {
    this.view = view;
    this.page = page;
    this.items = items;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // With 3 actions and 5 items: rows 0 to 2 launch actions, row 3 loads more while the page is
    // unfinished, and row 4 finishes the activity.
    if (which < this.page.actions.size())
    {
      ActionLauncher.launch(ActionView.getActivity(this.view), this.page.actions.get(which), null);
      return;
    }
    if ((which == this.page.actions.size()) && (!this.page.finished))
    {
      ActionView.getLoadingDialog(this.view).show();
      new Thread(ActionView.getLoadMoreRunnable(this.view)).start();
      return;
    }
    if (which == this.items.length - 1)
    {
      ActionView.getActivity(this.view).finish();
      return;
    }
  }
}
