/*
 * Holds an area's id and name, read from JSON, so that it can be passed between components either
 * as a parcel or serialized.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One province, city or district of the back end's area tree. */
public final class CityItem implements Parcelable, java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String name = "";

	public CityItem(HttpResponse json) {
		this.id = json.getInt("ID");
		this.name = json.getString("Name");
	}

	private CityItem(Parcel in) {
		this.id = in.readInt();
		this.name = in.readString();
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The id is written first, then the name. The parcel constructor reads them in the same order,
	 * so both must change together.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(this.id);
		out.writeString(this.name);
	}

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
