/*
 * Holds one address, either read key by key from the back end's JSON or left blank by the
 * no-argument constructor. It is Serializable, as is ReceiverAddress, which holds a list of these.
 */
package unnamed;

/** One receiver address of the user. */
public final class ReceiverInfo implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public int provinceId;
	public int cityId;
	public int districtId;
	/**
	 * The strings start empty, so an address from the no-argument constructor has no null text.
	 * The ids start at 0 and isDefault starts false.
	 */
	public String receiverName = "";
	public String mobileNumber = "";
	public String postCode = "";
	public String address = "";
	public String fullAddress = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	public ReceiverInfo(HttpResponse json) {
		this.id = json.getInt("ID");
		// Province, city and district are numeric ids read as ints, not names.
		this.provinceId = json.getInt("Province");
		this.cityId = json.getInt("City");
		this.districtId = json.getInt("District");
		this.receiverName = json.getString("ReceiverName");
		this.mobileNumber = json.getString("MobileNumber");
		this.postCode = json.getString("PostCode");
		this.address = json.getString("Address");
		this.fullAddress = json.getString("FullAddress");
		this.areaCode = json.getString("AreaCode");
		this.phoneNumber = json.getString("PhoneNumber");
		this.phoneExt = json.getString("PhoneExt");
		this.isDefault = json.getBoolean("IsDefault");
	}
}
