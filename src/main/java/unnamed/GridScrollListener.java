/*
 * Scroll listener that loads the grid's next page when the user reaches its end, showing the
 * loading dialog and fetching on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3622909.view.CListGridImgTxtView;

public final class GridScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridImgTxtView view;

  public GridScrollListener(CListGridImgTxtView view)
  {
    this.view = view;
  }

  public final void onScroll(AbsListView listView, int firstVisible, int visibleCount, int totalCount)
  {
    // Fires only when rows overflow the screen, the last row shows, pages remain, no load runs,
    // and the first visible index differs from the last trigger. For example, 20 rows with 8
    // visible fire once at index 12.
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListGridImgTxtView.getLastFirstVisible(this.view)) && (CListGridImgTxtView.getPage(this.view) < CListGridImgTxtView.getPageCount(this.view)) && (!CListGridImgTxtView.isLoading(this.view)))
    {
      CListGridImgTxtView.setLastFirstVisible(this.view, firstVisible);
      CListGridImgTxtView.setRefresh(this.view, false);
      CListGridImgTxtView.nextPage(this.view);
      CListGridImgTxtView.getLoadingDialog(this.view).show();
      new Thread(CListGridImgTxtView.getLoadRunnable(this.view)).start();
    }
  }

  public final void onScrollStateChanged(AbsListView listView, int scrollState)
  {
  }
}
