package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3622909.view.ActionView;

public final class CheckBoxLayout extends LinearLayout
{
  public CheckBox checkBox;

  /**
   * Inflates the layout into this view and keeps its checkbox; the ActionView argument is unused.
   */
  public CheckBoxLayout(ActionView paramActionView, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903041, this);
    this.checkBox = ((CheckBox)findViewById(2131361801));
  }
}
