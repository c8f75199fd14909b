/*
 * Reload callback that reloads the full list view through its static reload.
 */
package unnamed;

import cn.zhui.client3622909.view.CListFullView;

public final class ListReloadCallback
  implements ReloadCallback
{
  private CListFullView view;

  public ListReloadCallback(CListFullView paramCListFullView)
  {
    this.view = paramCListFullView;
  }

  @Override
  public final void onReload()
  {
    CListFullView.reload(this.view);
  }
}
