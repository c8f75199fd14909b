package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.CListFullView;

public final class ListScrollListener
  implements OnScrollListener
{
  private CListFullView view;

  public ListScrollListener(CListFullView paramCListFullView)
  {
    this.view = paramCListFullView;
  }

  @Override
  public final void onScrolled(int firstVisible, int visibleCount, int totalCount)
  {
    // Reached the end of the list: load the next page if there is one
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListFullView.getLastFirstVisible(this.view)))
    {
      // Recorded even when no page is loaded, so that position will not trigger again.
      CListFullView.setLastFirstVisible(this.view, firstVisible);
      if ((CListFullView.getPage(this.view) < CListFullView.getPageCount(this.view)) && (!CListFullView.isLoading(this.view)))
      {
        CListFullView.setRefresh(this.view, false);
        // The page number is advanced before the thread starts because the loader reads it.
        CListFullView.nextPage(this.view);
        // The footer shows while the page loads.
        CListFullView.getFooterView(this.view).setVisibility(View.VISIBLE);
        new Thread(CListFullView.getLoadRunnable(this.view)).start();
      }
    }
  }
}
