/*
 * Refresh callback that ends the full list view's refresh state by calling its finishRefresh.
 */
package unnamed;

import cn.zhui.client3622909.view.CListFullView;

public final class ListRefreshCallback
  implements RefreshCallback
{
  private CListFullView view;

  public ListRefreshCallback(CListFullView paramCListFullView)
  {
    this.view = paramCListFullView;
  }

  @Override
  public final void onRefresh()
  {
    CListFullView.finishRefresh(this.view);
  }
}
