/*
 * Refresh callback for the grid view: tells the grid's refresh view that the refresh is complete,
 * passing along the grid's last-update value.
 */
package unnamed;

import cn.zhui.client3622909.view.CListGridImgTxtView;

public final class GridRefreshCallback
  implements RefreshCallback
{
  private CListGridImgTxtView view;

  public GridRefreshCallback(CListGridImgTxtView paramCListGridImgTxtView)
  {
    this.view = paramCListGridImgTxtView;
  }

  @Override
  public final void onRefresh()
  {
    CListGridImgTxtView.getRefreshView(this.view).onRefreshComplete(CListGridImgTxtView.getLastUpdate(this.view));
  }
}
