/*
 * Holds three optional strings, street, city and country, under field ids 1, 3 and 4, and converts
 * them to and from a tagged binary protocol and a JSONObject. Reading loops over field headers
 * until the type-0 stop marker, storing values of type 11 and skipping anything else. Writing
 * emits each non-null field and then the stop marker, so absence survives a round trip.
 * MailingRecord nests this struct as its field 1 and compares it through equalsAddress.
 */
package net.lorrivel;

import org.json.JSONObject;

public class PostalAddress implements JsonStreamable {
	@Override
	public void readBinary(Protocol protocol) throws SerializationException {
	protocol.readStructBegin();

	while (true) {
		// The ids run 1, 3 and 4 with no case for 2, so a field 2 in the stream falls to the
		// default branch and is skipped like any unknown id.
		FieldDescriptor descript = protocol.readFieldBegin();

		// field type 0 marks the end of the struct
		if (descript.type == 0) {
			break;
		}

		switch (descript.id) {
		case 1:
			if (descript.type == 11) {
				street = protocol.readString();
			} else {
				// A known id arriving with a type other than 11 is skipped by that type. This
				// consumes the right number of bytes and leaves street unchanged.
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		case 3:
			if (descript.type == 11) {
				city = protocol.readString();
			} else {
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		case 4:
			if (descript.type == 11) {
				country = protocol.readString();
			} else {
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		default:
			ProtocolUtil.skip(protocol, descript.type);
		}

		protocol.readFieldEnd();
	}

	protocol.readStructEnd();

	validate();
	}

	@Override
	public void readJson(JSONObject json) throws SerializationException {
	validate();

	try {

		// Only keys present in the object are copied, so a partial JSON object leaves the other
		// members as they were.
		if (json.has(STREET_FIELD.getName())) {
			street = json.optString(STREET_FIELD.getName());
		}

		if (json.has(CITY_FIELD.getName())) {
			city = json.optString(CITY_FIELD.getName());
		}

		if (json.has(COUNTRY_FIELD.getName())) {
			country = json.optString(COUNTRY_FIELD.getName());
		}

	} catch (Exception e) {
		// Any runtime failure from the JSON calls is rethrown as the checked
		// SerializationException that callers already declare.
		throw new SerializationException(e);
	}

	}

	@Override
	public void writeBinary(Protocol protocol) throws SerializationException {
		validate();

		protocol.writeStructBegin(STRUCT_DESC);

		// A null member produces no field at all, and the reader then leaves that member null.
		if (street != null) {
			protocol.writeFieldBegin(STREET_FIELD);
			protocol.writeString(street);
			protocol.writeFieldEnd();
		}

		if (city != null) {
			protocol.writeFieldBegin(CITY_FIELD);
			protocol.writeString(city);
			protocol.writeFieldEnd();
		}

		if (country != null) {
			protocol.writeFieldBegin(COUNTRY_FIELD);
			protocol.writeString(country);
			protocol.writeFieldEnd();
		}

		// Fields go out as 1, 3, 4, but the reader dispatches on id, so their order is not
		// required.
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}

	@Override
	public void writeJson(JSONObject json) throws SerializationException {
	validate();

		try {

			if (this.street != null) {
				Object street = this.street;
				json.put(STREET_FIELD.getName(), street);
			}

			if (this.city != null) {
				Object city = this.city;
				json.put(CITY_FIELD.getName(), city);
			}

			if (this.country != null) {
				Object country = this.country;
				json.put(COUNTRY_FIELD.getName(), country);
			}

		} catch (Exception e) {
			throw new SerializationException(e);
		}

	}

	public void validate() {
	}

	public PostalAddress() {

	}

	private static final StructDesc STRUCT_DESC = new StructDesc("");
	public static final FieldDescriptor STREET_FIELD = new FieldDescriptor("F5719B4C063FCFE058A694C5122DCCAB", (byte) 11, (short)1, SecretKeyHolder.getInstance());
	public static final FieldDescriptor CITY_FIELD = new FieldDescriptor("18C53FAEAF352D4255D5DCF7D1F9A68A", (byte) 11, (short)3, SecretKeyHolder.getInstance());
	public static final FieldDescriptor COUNTRY_FIELD = new FieldDescriptor("0D3CBF8878F50F97888D43801DA50454", (byte) 11, (short)4, SecretKeyHolder.getInstance());
	private String street;
	private String city;
	private String country;

	public boolean hasStreet() {
		return street != null;
	}

	public boolean hasCity() {
		return city != null;
	}

	public boolean hasCountry() {
		return country != null;
	}

	public PostalAddress(String street, String city, String country) {
		this();
		this.street = street;
		this.city = city;
		this.country = country;
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj == null) || (!(obj instanceof PostalAddress))) {
			return false;
		}

		return equalsAddress((PostalAddress)obj);
	}

	@Override
	public int hashCode() {
		// A constant hash stays consistent with equals, because equal addresses always share it.
		return 0;
	}

	/**
	 * Compares street, city and country in that order, and result stays false after the first
	 * mismatch. A null argument gives false without touching its members, because every later
	 * block is guarded by result.
	 */
	public boolean equalsAddress(PostalAddress obj) {
		boolean result = true;

		if (obj == null) {
			result = false;
		}

		if (result) {
			boolean thisStreetSet = hasStreet();
			boolean objStreetSet = obj.hasStreet();
			// For example, "Main" against "Main" passes, null against null passes, and "Main"
			// against null fails.
			if ((!thisStreetSet && !objStreetSet) || (thisStreetSet && objStreetSet && street.equals(obj.street))) {} else {
				result = false;
			}
		}

		if (result) {
			boolean thisCitySet = hasCity();
			boolean objCitySet = obj.hasCity();
			if ((!thisCitySet && !objCitySet) || (thisCitySet && objCitySet && city.equals(obj.city))) {} else {
				result = false;
			}
		}

		if (result) {
			boolean thisCountrySet = hasCountry();
			boolean objCountrySet = obj.hasCountry();
			if ((!thisCountrySet && !objCountrySet) || (thisCountrySet && objCountrySet && country.equals(obj.country))) {} else {
				result = false;
			}
		}

		return result;
	}

}
