/*
 * Reload callback that hands the request straight to the grid view's static reload, for the view
 * it was built with.
 */
package unnamed;

import cn.zhui.client3622909.view.CListGridImgTxtView;

public final class GridReloadCallback
  implements ReloadCallback
{
  private CListGridImgTxtView view;

  public GridReloadCallback(CListGridImgTxtView paramCListGridImgTxtView)
  {
    this.view = paramCListGridImgTxtView;
  }

  @Override
  public final void onReload()
  {
    CListGridImgTxtView.reload(this.view);
  }
}
