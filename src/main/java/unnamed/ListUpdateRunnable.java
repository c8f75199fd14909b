/*
 * Merges the last fetched list page into the list view's accumulated articles or threads and
 * rebinds the adapter. A refresh clears both lists first; page 1 installs a new adapter, and later
 * pages update the existing one in place. It ends by finishing the refresh and clearing the
 * loading flag, which lets the scroll listener request the next page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.CListFullView;

public final class ListUpdateRunnable
  implements Runnable
{
  private CListFullView view;

  public ListUpdateRunnable(CListFullView paramCListFullView)
  {
    this.view = paramCListFullView;
  }

  public final void run()
  {
    // Hides the footer shown when paging started.
    CListFullView.getFooterView(this.view).setVisibility(View.GONE);
    // A refresh starts over, so the page merged below becomes the whole list.
    if (CListFullView.isRefresh(this.view))
    {
      CListFullView.getArticles(this.view).clear();
      CListFullView.getThreads(this.view).clear();
    }
    else
    {
      // With only one page, this re-points the current adapter at the accumulated list when its
      // last entry is an ArticleItem; the thread check below does the same for a ThreadItem.
      if ((CListFullView.getArticles(this.view).size() > 0) && ((CListFullView.getArticles(this.view).get(CListFullView.getArticles(this.view).size() - 1) instanceof ArticleItem)) && (CListFullView.getPageCount(this.view) == 1))
      {
        ArticleListAdapter localArticleListAdapter = (ArticleListAdapter)CListFullView.getListView(this.view).getAdapter();
        localArticleListAdapter.items = CListFullView.getArticles(this.view);
        localArticleListAdapter.notifyDataSetChanged();
      }
      if ((CListFullView.getThreads(this.view).size() > 0) && ((CListFullView.getThreads(this.view).get(CListFullView.getThreads(this.view).size() - 1) instanceof ThreadItem)) && (CListFullView.getPageCount(this.view) == 1))
      {
        ThreadListAdapter localThreadListAdapter = (ThreadListAdapter)CListFullView.getListView(this.view).getAdapter();
        localThreadListAdapter.items = CListFullView.getThreads(this.view);
        localThreadListAdapter.notifyDataSetChanged();
      }
    }
    // Articles take precedence: a page that carries articles never adds its threads.
    if (CListFullView.getListPage(this.view).articles.size() > 0)
    {
      for (ArticleData article : CListFullView.getListPage(this.view).articles)
      {
        CListFullView.getArticles(this.view).add(article);
      }
      // For example, page 1 with 20 articles installs a new adapter over 20 rows. Page 2 with 20
      // more appends them and notifies the same adapter, which now shows 40.
      if (CListFullView.getPage(this.view) > 1)
      {
        // If the current adapter is not an ArticleListAdapter, the cast throws and is swallowed;
        // the rows stay in the list, but no adapter is notified.
        try
        {
          ArticleListAdapter localArticleListAdapter = (ArticleListAdapter)CListFullView.getListView(this.view).getAdapter();
          localArticleListAdapter.items = CListFullView.getArticles(this.view);
          localArticleListAdapter.notifyDataSetChanged();
        }
        catch (Exception localException)
        {
        }
      }
      else
      {
        CListFullView.getListView(this.view).setAdapter(new ArticleListAdapter(this.view, CListFullView.getActivity(this.view), CListFullView.getListConfig(this.view), CListFullView.getArticles(this.view)));
      }
    }
    else if (CListFullView.getListPage(this.view).threads.size() > 0)
    {
      for (ThreadData thread : CListFullView.getListPage(this.view).threads)
      {
        CListFullView.getThreads(this.view).add(thread);
      }
      if (CListFullView.getPage(this.view) > 1)
      {
        try
        {
          ThreadListAdapter localThreadListAdapter = (ThreadListAdapter)CListFullView.getListView(this.view).getAdapter();
          localThreadListAdapter.items = CListFullView.getThreads(this.view);
          localThreadListAdapter.notifyDataSetChanged();
        }
        catch (Exception localException)
        {
        }
      }
      else
      {
        CListFullView.getListView(this.view).setAdapter(new ThreadListAdapter(this.view, CListFullView.getActivity(this.view), CListFullView.getListConfig(this.view), CListFullView.getThreads(this.view)));
      }
    }
    CListFullView.finishRefresh(this.view);
    CListFullView.setLoading(this.view, false);
  }
}
