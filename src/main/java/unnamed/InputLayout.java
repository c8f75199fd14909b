/*
 * Input row for the action view: inflates the action_input layout and holds its icon, button, text
 * box and counter label in public fields. CharCounterTextWatcher reads the text box and writes the
 * counter through these fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.ActionView;

public final class InputLayout extends LinearLayout
{
  public ImageView icon;
  public Button button;
  public EditText input;
  public TextView counter;

  public InputLayout(ActionView view, Context context)
  {
    super(context);
    inflate(context, R.layout.action_input, this);
    this.icon = ((ImageView)findViewById(R.id.action_input_icon));
    this.button = ((Button)findViewById(R.id.action_input_button));
    this.input = ((EditText)findViewById(R.id.action_input));
    this.counter = ((TextView)findViewById(R.id.action_input_counter));
  }
}
