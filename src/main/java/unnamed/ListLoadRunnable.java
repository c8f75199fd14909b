/*
 * Background job that fetches one page of the list view's source and hands back the outcome. A
 * failed result posts a ListEmptyRunnable, success calls onListLoaded, and an exception posts a
 * ListErrorRunnable.
 */
package unnamed;

import cn.zhui.client3622909.view.CListFullView;

public final class ListLoadRunnable
  implements Runnable
{
  final CListFullView view;

  public ListLoadRunnable(CListFullView paramCListFullView)
  {
    this.view = paramCListFullView;
  }

  public final void run()
  {
    // Raised before the request so that the scroll listener's isLoading check won't start a second
    // load meanwhile.
    CListFullView.setLoading(this.view, true);
    try
    {
      CListFullView.setListPage(this.view, ApiClient.getListPage(CListFullView.getActivity(this.view), CListFullView.getSource(this.view), "", CListFullView.getPage(this.view), 0, CListFullView.getPageSize(this.view)));
      CListFullView.setLoadFailed(this.view, false);
      if (!CListFullView.getListPage(this.view).result.success)
      {
        ActionPage result = CListFullView.getListPage(this.view).result;
        String message = CListFullView.getListPage(this.view).result.message;
        // Posted to the view's handler, not run on this worker thread.
        CListFullView.getHandler(this.view).post(new ListEmptyRunnable(this, result, message));
      }
      else
      {
        CListFullView.onListLoaded(this.view);
      }
    }
    catch (Exception localException)
    {
      // Cleared before the error is reported, so that a later scroll or reload can start another
      // load.
      CListFullView.setLoading(this.view, false);
      CListFullView.getHandler(this.view).post(new ListErrorRunnable(this, localException));
    }
  }
}
