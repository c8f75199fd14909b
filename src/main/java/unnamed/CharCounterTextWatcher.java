/*
 * Keeps an input box's counter label in step with the text length and cuts the text back to 140
 * characters, coloring the counter red when it does.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.ActionView;

public final class CharCounterTextWatcher
  implements TextWatcher
{
  private ActionView view;
  private InputLayout holder;

  public CharCounterTextWatcher(ActionView paramActionView, InputLayout paramInputLayout)
  {
    this.view = paramActionView;
    this.holder = paramInputLayout;
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int start, int count, int after)
  {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int start, int before, int count)
  {
    // The counter shows the current length followed by the resource suffix; for example, 12
    // characters gives "12" plus that suffix.
    this.holder.counter.setText(this.holder.input.getText().length() + this.view.getResources().getString(R.string.action_input_counter));
    // Limit the input to 140 characters and mark the counter red when cut
    if (this.holder.input.getText().length() > 140)
    {
      // Setting the cut text fires this watcher again with 140 characters, and that inner call
      // sets the normal color. The outer call then sets red after it returns.
      this.holder.input.setText(this.holder.input.getText().subSequence(0, 140));
      this.holder.counter.setTextColor(Color.RED);
      return;
    }
    this.holder.counter.setTextColor(this.view.getResources().getColor(R.color.action_input_counter));
  }

  public final void afterTextChanged(Editable paramEditable)
  {
    if (this.holder.input.getText().length() > 140)
      this.holder.input.getText().subSequence(0, 140);
  }
}
