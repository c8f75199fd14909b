package cn.zhui.client3622909;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {
	@Test
	public void homeShowsTheBackEndsPages() throws Exception {
		PhoneGap activity = Robolectric.buildActivity(PhoneGap.class).setup().get();
		LinearLayout tabs = activity.findViewById(R.id.tab_strip);
		waitFor(() -> tabs.getChildCount() == 2);
		assertEquals("资讯", ((TextView) tabs.getChildAt(1)).getText().toString());
		tabs.getChildAt(1).performClick();
		TextView title = activity.findViewById(R.id.title_bar_title);
		assertEquals("资讯", title.getText().toString());
	}
}
