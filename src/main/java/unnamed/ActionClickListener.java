/*
 * Opens the group's first action in the action view's activity, with the view's current page
 * parameter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.ActionView;

public final class ActionClickListener
  implements View.OnClickListener
{
  private ActionView view;
  private ActionGroup group;

  public ActionClickListener(ActionView view, ActionGroup group)
  {
    this.view = view;
    this.group = group;
  }

  public final void onClick(View clickedView)
  {
    // The group must hold at least one action, or get(0) throws.
    ActionView.openAction(this.view, ActionView.getActivity(this.view), this.group.actions.get(0), ActionView.getPageData(this.view).param);
  }
}
