/*
 * Posted by the last-list load task when the response's status is not successful, it shows that
 * stored response's status message through showMessage.
 */
package unnamed;

import cn.zhui.client.view.WeShopMessageLastListView;

final class LastListLoadSuccessRunnable
  implements Runnable
{
  private LastListLoadTask task;
  
  LastListLoadSuccessRunnable(LastListLoadTask task)
  {
      this.task=task;
  }
  
  public final void run()
  {
    WeShopMessageLastListView.showMessage(task.listView, WeShopMessageLastListView.getActivity(task.listView), WeShopMessageLastListView.getResponse(task.listView).status.message);
  }
}
