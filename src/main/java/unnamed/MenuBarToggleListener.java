/*
 * Click handler that calls the menu bar's toggle on every click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.BaseMenuBar;

public final class MenuBarToggleListener
  implements View.OnClickListener
{
  private BaseMenuBar bar;

  public MenuBarToggleListener(BaseMenuBar paramBaseMenuBar)
  {
    this.bar = paramBaseMenuBar;
  }

  public final void onClick(View paramView)
  {
    this.bar.toggle();
  }
}
