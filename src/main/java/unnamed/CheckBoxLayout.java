/*
 * Inflates the check-box row layout into this LinearLayout and exposes its CheckBox as a public
 * field for callers to read and set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.ActionView;

public final class CheckBoxLayout extends LinearLayout
{
  public CheckBox checkBox;

  public CheckBoxLayout(ActionView view, Context context)
  {
    super(context);
    inflate(context, R.layout.action_check_box, this);
    this.checkBox = ((CheckBox)findViewById(R.id.action_check));
  }
}
