/*
 * Runs on the list view's handler when a list load reports failure: passes the result page to the
 * view, then replaces the list with a single text row showing the message.
 */
package unnamed;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListEmptyRunnable
  implements Runnable
{
  private ListLoadRunnable loader;
  private ActionPage result;
  private String text;

  ListEmptyRunnable(ListLoadRunnable paramListLoadRunnable, ActionPage paramActionPage, String paramString)
  {
    this.loader = paramListLoadRunnable;
    this.result = paramActionPage;
    this.text = paramString;
  }

  public final void run()
  {
    this.loader.view.handleActionPage(this.result);
    ArrayList localArrayList = new ArrayList();
    HashMap localHashMap = new HashMap();
    localHashMap.put("text", this.text);
    localArrayList.add(localHashMap);
    // One map with key "text" is bound to row_text in text_row, so the list shows exactly one row
    // holding the message.
    SimpleListAdapter localSimpleListAdapter = new SimpleListAdapter(CListFullView.getActivity(this.loader.view), localArrayList, R.layout.text_row, new String[] { "text" }, new int[] { R.id.row_text });
    CListFullView.getListView(this.loader.view).setAdapter(localSimpleListAdapter);
  }
}
