/*
 * Posted to the list view's handler after a load throws, it shows the exception's message through
 * the view's showMessage, using the view's activity.
 */
package unnamed;

import cn.zhui.client.view.WeShopMessageLastListView;

final class LastListLoadErrorRunnable
  implements Runnable
{
  private LastListLoadTask task;
  private Exception error;
  LastListLoadErrorRunnable(LastListLoadTask task,Exception error)
  {
	  this.task=task;
	  this.error=error;
  }
  
  public final void run()
  {
    WeShopMessageLastListView.showMessage(task.listView,WeShopMessageLastListView.getActivity(task.listView), this.error.getMessage());
  }
}
