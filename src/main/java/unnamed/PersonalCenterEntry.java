package unnamed;

import java.util.ArrayList;

/** One goods entry: its name, images, price and the action that opens it. */
public final class PersonalCenterEntry implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	/** A price as the back end gives it. */
	public static final class Price implements java.io.Serializable {
		private static final long serialVersionUID = 1L;
		public String value;

		public String getDisplayText() {
			return "¥" + this.value;
		}
	}

	public String name;
	public ArrayList<String> images;
	public Price price = new Price();
	public ActionItem actionItem;

	public PersonalCenterEntry(HttpResponse json) {
		this.name = json.getString("Name");
		this.images = json.getStrings("Images");
		this.price.value = json.getString("Price");
		this.actionItem = new ActionItem(json.getObject("Action"));
	}
}
