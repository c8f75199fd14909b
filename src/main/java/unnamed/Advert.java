/*
 * Parses the startup advert's settings from the home reply: the image, background colour, timing,
 * touch behaviour and the actions it can launch.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * The startup advert that the back end's home names.
 */
public final class Advert {
	/** 0: an image that opens its action when clicked; 1: an image only. */
	public int displayType;
	public String imageUrl;
	public int backgroundColor;
	public boolean closeOnTouch;
	/** How long it shows, in milliseconds. */
	public long displayDuration;
	/** Minutes that must pass before it shows again. */
	public int intervalMinutes;
	public ArrayList<ActionItem> actions;

	public Advert(HttpResponse json) {
		this.displayType = json.getInt("DisplayType");
		this.imageUrl = json.getString("Image");
		// A missing BgColor falls back to black. A value that is present must be a colour string
		// that Color.parseColor accepts, or it throws IllegalArgumentException.
		this.backgroundColor = Color.parseColor(json.has("BgColor") ? json.getString("BgColor") : "#000000");
		this.closeOnTouch = json.getBoolean("CloseOnTouch");
		// Seconds becomes milliseconds as a long, so 5 gives 5000. Multiplying by 1000L keeps
		// large values from overflowing an int.
		this.displayDuration = json.getInt("Seconds") * 1000L;
		this.intervalMinutes = json.getInt("IntervalMinutes");
		this.actions = ActionItem.list(json, "Actions");
	}
}
