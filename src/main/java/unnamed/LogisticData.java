/*
 * Parses the status, the Packages action list and the Steps of an order's logistics from one back
 * end object.
 */
package unnamed;

import java.util.ArrayList;

/** An order's packages and the tracking steps of the one asked for. */
public final class LogisticData {
	public ActionPage status;
	public ArrayList<ActionItem> packages;
	public ArrayList<String> steps = new ArrayList<String>();

	public LogisticData(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		this.packages = ActionItem.list(json, "Packages");
		// Each step becomes one line, Time then two spaces then Text, so "T" and "X" give "T  X";
		// a step missing both gives two spaces.
		for (HttpResponse step : json.getArray("Steps"))
			this.steps.add(step.getString("Time") + "  " + step.getString("Text"));
	}
}
