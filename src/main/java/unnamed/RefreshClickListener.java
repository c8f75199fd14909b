/*
 * Refresh entry of the menu: calls the bar's refresh listener, and does nothing when the bar has
 * none registered.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.BaseMenuBar;

final class RefreshClickListener
  implements View.OnClickListener
{
  private ActionListAdapter adapter;

  RefreshClickListener(ActionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    if (BaseMenuBar.getRefreshListener(this.adapter.bar) != null)
      BaseMenuBar.getRefreshListener(this.adapter.bar).refresh();
  }
}
