/*
 * Second reload callback for the full list view; like ListReloadCallback, it calls the view's
 * static reload.
 */
package unnamed;

import cn.zhui.client3622909.view.CListFullView;

public final class ListReloadCallbackSecond
  implements ReloadCallback
{
  private CListFullView view;

  public ListReloadCallbackSecond(CListFullView paramCListFullView)
  {
    this.view = paramCListFullView;
  }

  @Override
  public final void onReload()
  {
    CListFullView.reload(this.view);
  }
}
