/*
 * Holds a user record of eleven data members (eight strings, a long, an int and a boolean) and
 * moves it between a tagged binary protocol, a JSONObject and memory. The string members are
 * optional and are written only when non-null. createdAt, visitCount and active are always
 * written, with 0, 0 and false if never assigned. Reads record assignment of those three
 * primitives in setFlags through their set…Set methods, and the all-argument constructor marks all
 * three. Equality compares strings by presence and value, and the primitives by value alone.
 */
package net.lorrivel;

import org.json.JSONObject;

public class UserRecord implements JsonStreamable {
	@Override
	public void readBinary(Protocol protocol) throws SerializationException {
	protocol.readStructBegin();

	while (true) {
		// Fields may arrive in any order. The header's id selects the member, and the type must
		// match it (11 for strings, 10 for createdAt, 8 for visitCount, 2 for active) or the value
		// is skipped.
		FieldDescriptor descript = protocol.readFieldBegin();

		// field type 0 marks the end of the struct
		if (descript.type == 0) {
			break;
		}

		switch (descript.id) {
		case 1:
			if (descript.type == 11) {
				userId = protocol.readString();
			} else {
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		case 2:
			if (descript.type == 11) {
				firstName = protocol.readString();
			} else {
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		case 3:
			if (descript.type == 11) {
				lastName = protocol.readString();
			} else {
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		case 4:
			if (descript.type == 11) {
				email = protocol.readString();
			} else {
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		case 5:
			if (descript.type == 10) {
				// A primitive cannot be null, so assignment from the stream is recorded separately
				// in setFlags slot 0; visitCount and active use slots 1 and 2.
				createdAt = protocol.readI64();
				setCreatedAtSet(true);
			} else {
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		case 6:
			if (descript.type == 8) {
				visitCount = protocol.readI32();
				setVisitCountSet(true);
			} else {
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		case 7:
			if (descript.type == 11) {
				street = protocol.readString();
			} else {
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		case 8:
			if (descript.type == 11) {
				city = protocol.readString();
			} else {
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		case 9:
			if (descript.type == 11) {
				region = protocol.readString();
			} else {
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		case 10:
			if (descript.type == 11) {
				postalCode = protocol.readString();
			} else {
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		case 11:
			if (descript.type == 2) {
				active = protocol.readBool();
				setActiveSet(true);
			} else {
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		default:
			// Unknown ids are skipped by their type, so input with extra fields still parses.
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

		if (json.has(USER_ID_FIELD.getName())) {
			userId = json.optString(USER_ID_FIELD.getName());
		}

		if (json.has(FIRST_NAME_FIELD.getName())) {
			firstName = json.optString(FIRST_NAME_FIELD.getName());
		}

		if (json.has(LAST_NAME_FIELD.getName())) {
			lastName = json.optString(LAST_NAME_FIELD.getName());
		}

		if (json.has(EMAIL_FIELD.getName())) {
			email = json.optString(EMAIL_FIELD.getName());
		}

		if (json.has(CREATED_AT_FIELD.getName())) {
			// optLong returns 0 when the value can't be read as a number, yet the flag is still
			// set. A key holding non-numeric text therefore yields createdAt 0 marked as assigned.
			createdAt = json.optLong(CREATED_AT_FIELD.getName());
			setCreatedAtSet(true);
		}

		if (json.has(VISIT_COUNT_FIELD.getName())) {
			// visitCount follows the same rule with optInt, falling back to 0.
			visitCount = json.optInt(VISIT_COUNT_FIELD.getName());
			setVisitCountSet(true);
		}

		if (json.has(STREET_FIELD.getName())) {
			street = json.optString(STREET_FIELD.getName());
		}

		if (json.has(CITY_FIELD.getName())) {
			city = json.optString(CITY_FIELD.getName());
		}

		if (json.has(REGION_FIELD.getName())) {
			region = json.optString(REGION_FIELD.getName());
		}

		if (json.has(POSTAL_CODE_FIELD.getName())) {
			postalCode = json.optString(POSTAL_CODE_FIELD.getName());
		}

		if (json.has(ACTIVE_FIELD.getName())) {
			// optBoolean falls back to false when the value is neither a boolean nor a true/false
			// string.
			active = json.optBoolean(ACTIVE_FIELD.getName());
			setActiveSet(true);
		}

	} catch (Exception e) {
		// Any runtime failure from the JSON calls is rethrown as the checked
		// SerializationException.
		throw new SerializationException(e);
	}

	}

	@Override
	public void writeBinary(Protocol protocol) throws SerializationException {
		validate();

		protocol.writeStructBegin(STRUCT_DESC);

		// Strings are written only when non-null. Ids go out in ascending order 1 to 11, though
		// the reader does not depend on that order.
		if (userId != null) {
			protocol.writeFieldBegin(USER_ID_FIELD);
			protocol.writeString(userId);
			protocol.writeFieldEnd();
		}

		if (firstName != null) {
			protocol.writeFieldBegin(FIRST_NAME_FIELD);
			protocol.writeString(firstName);
			protocol.writeFieldEnd();
		}

		if (lastName != null) {
			protocol.writeFieldBegin(LAST_NAME_FIELD);
			protocol.writeString(lastName);
			protocol.writeFieldEnd();
		}

		if (email != null) {
			protocol.writeFieldBegin(EMAIL_FIELD);
			protocol.writeString(email);
			protocol.writeFieldEnd();
		}

		// createdAt is written unconditionally, so a record built with the no-argument constructor
		// still sends 0, and a reader stores it with its flag set.
		protocol.writeFieldBegin(CREATED_AT_FIELD);
		protocol.writeI64(createdAt);
		protocol.writeFieldEnd();

		protocol.writeFieldBegin(VISIT_COUNT_FIELD);
		protocol.writeI32(visitCount);
		protocol.writeFieldEnd();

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

		if (region != null) {
			protocol.writeFieldBegin(REGION_FIELD);
			protocol.writeString(region);
			protocol.writeFieldEnd();
		}

		if (postalCode != null) {
			protocol.writeFieldBegin(POSTAL_CODE_FIELD);
			protocol.writeString(postalCode);
			protocol.writeFieldEnd();
		}

		// active is likewise always written, as false by default.
		protocol.writeFieldBegin(ACTIVE_FIELD);
		protocol.writeBool(active);
		protocol.writeFieldEnd();

		// The stop marker ends the reader's loop; readStructEnd follows it.
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}

	@Override
	public void writeJson(JSONObject json) throws SerializationException {
	validate();

		try {

			if (this.userId != null) {
				Object userId = this.userId;
				json.put(USER_ID_FIELD.getName(), userId);
			}

			if (this.firstName != null) {
				Object firstName = this.firstName;
				json.put(FIRST_NAME_FIELD.getName(), firstName);
			}

			if (this.lastName != null) {
				Object lastName = this.lastName;
				json.put(LAST_NAME_FIELD.getName(), lastName);
			}

			if (this.email != null) {
				Object email = this.email;
				json.put(EMAIL_FIELD.getName(), email);
			}

			// Boxing to Object makes put store a Long here, and an Integer and a Boolean below.
			// These three keys appear in every JSON output, unlike the string keys.
			Object createdAt = this.createdAt;
			json.put(CREATED_AT_FIELD.getName(), createdAt);

			Object visitCount = this.visitCount;
			json.put(VISIT_COUNT_FIELD.getName(), visitCount);

			if (this.street != null) {
				Object street = this.street;
				json.put(STREET_FIELD.getName(), street);
			}

			if (this.city != null) {
				Object city = this.city;
				json.put(CITY_FIELD.getName(), city);
			}

			if (this.region != null) {
				Object region = this.region;
				json.put(REGION_FIELD.getName(), region);
			}

			if (this.postalCode != null) {
				Object postalCode = this.postalCode;
				json.put(POSTAL_CODE_FIELD.getName(), postalCode);
			}

			Object active = this.active;
			json.put(ACTIVE_FIELD.getName(), active);

		} catch (Exception e) {
			throw new SerializationException(e);
		}

	}

	public void validate() {
	}

	public UserRecord() {

	}

	private static final StructDesc STRUCT_DESC = new StructDesc("");
	// assignment flags for createdAt, visitCount and active
	private boolean[] setFlags = new boolean[3];
	/**
	 * Each descriptor pairs a name, used as the JSON key through getName(), with the wire type and
	 * field id that writeBinary emits. Both the type and the id must agree with the matching case
	 * in readBinary.
	 */
	public static final FieldDescriptor USER_ID_FIELD = new FieldDescriptor("6880C37588C696E3B9D0D35DA6EC046C", (byte) 11, (short)1, SecretKeyHolder.getInstance());
	public static final FieldDescriptor FIRST_NAME_FIELD = new FieldDescriptor("5F63965F120B94ECD83B1EEC0CDBC8BA", (byte) 11, (short)2, SecretKeyHolder.getInstance());
	public static final FieldDescriptor LAST_NAME_FIELD = new FieldDescriptor("18C53FAEAF352D4255D5DCF7D1F9A68A", (byte) 11, (short)3, SecretKeyHolder.getInstance());
	public static final FieldDescriptor EMAIL_FIELD = new FieldDescriptor("0D240ED8930F7BBB067AE56D42210D08", (byte) 11, (short)4, SecretKeyHolder.getInstance());
	public static final FieldDescriptor CREATED_AT_FIELD = new FieldDescriptor("79BCE5BD0B2CB3CF98A934BBF8C9F88D", (byte) 10, (short)5, SecretKeyHolder.getInstance());
	public static final FieldDescriptor VISIT_COUNT_FIELD = new FieldDescriptor("B938D06098EB9439E5AFF2A720D08CED", (byte) 8, (short)6, SecretKeyHolder.getInstance());
	public static final FieldDescriptor STREET_FIELD = new FieldDescriptor("441701DB6F464896AA519D1CBD3234E9BE4C56DA28E8F0D06455813F304AA215", (byte) 11, (short)7, SecretKeyHolder.getInstance());
	public static final FieldDescriptor CITY_FIELD = new FieldDescriptor("1C7E9393A9EAFD0332312BE6D469D051", (byte) 11, (short)8, SecretKeyHolder.getInstance());
	public static final FieldDescriptor REGION_FIELD = new FieldDescriptor("509A5E40A34438935FF14796EE3C3B47", (byte) 11, (short)9, SecretKeyHolder.getInstance());
	public static final FieldDescriptor POSTAL_CODE_FIELD = new FieldDescriptor("EDFC00421A99EEC7747D22709C228003", (byte) 11, (short)10, SecretKeyHolder.getInstance());
	public static final FieldDescriptor ACTIVE_FIELD = new FieldDescriptor("A21A3E4D87B19B5966A33CC22200BDDAD4BEB398AB74126877AE01FAA371A348", (byte) 2, (short)11, SecretKeyHolder.getInstance());
	private String userId;
	private String firstName;
	private String lastName;
	private String email;
	private long createdAt;
	private int visitCount;
	private String street;
	private String city;
	private String region;
	private String postalCode;
	private boolean active;

	public boolean hasUserId() {
		return userId != null;
	}

	public boolean hasFirstName() {
		return firstName != null;
	}

	public boolean hasLastName() {
		return lastName != null;
	}

	public boolean hasEmail() {
		return email != null;
	}

	/**
	 * Slot 0 belongs to createdAt, slot 1 to visitCount and slot 2 to active. Changing the array's
	 * length or these indexes means updating all three setters together.
	 */
	public void setCreatedAtSet(boolean value) {
		setFlags[0] = value;
	}

	public void setVisitCountSet(boolean value) {
		setFlags[1] = value;
	}

	public boolean hasStreet() {
		return street != null;
	}

	public boolean hasCity() {
		return city != null;
	}

	public boolean hasRegion() {
		return region != null;
	}

	public boolean hasPostalCode() {
		return postalCode != null;
	}

	public void setActiveSet(boolean value) {
		setFlags[2] = value;
	}

	/**
	 * Assigns every member and marks all three primitive flags, since callers of this constructor
	 * always supply those values.
	 */
	public UserRecord(String userId, String firstName, String lastName, String email, long createdAt, int visitCount, String street, String city, String region, String postalCode, boolean active) {
		this();
		this.userId = userId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.createdAt = createdAt;
		this.setCreatedAtSet(true);
		this.visitCount = visitCount;
		this.setVisitCountSet(true);
		this.street = street;
		this.city = city;
		this.region = region;
		this.postalCode = postalCode;
		this.active = active;
		this.setActiveSet(true);
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj == null) || (!(obj instanceof UserRecord))) {
			return false;
		}

		return equalsRecord((UserRecord)obj);
	}

	@Override
	public int hashCode() {
		// A constant hash stays consistent with equals, because equal records always share it.
		return 0;
	}

	/**
	 * Checks members in declaration order, and result stays false after the first mismatch. Every
	 * later block is guarded by result, so a null argument is never dereferenced.
	 */
	public boolean equalsRecord(UserRecord obj) {
		boolean result = true;

		if (obj == null) {
			result = false;
		}

		if (result) {
			boolean thisUserIdSet = hasUserId();
			boolean objUserIdSet = obj.hasUserId();
			if ((!thisUserIdSet && !objUserIdSet) || (thisUserIdSet && objUserIdSet && userId.equals(obj.userId))) {} else {
				result = false;
			}
		}

		if (result) {
			boolean thisFirstNameSet = hasFirstName();
			boolean objFirstNameSet = obj.hasFirstName();
			if ((!thisFirstNameSet && !objFirstNameSet) || (thisFirstNameSet && objFirstNameSet && firstName.equals(obj.firstName))) {} else {
				result = false;
			}
		}

		if (result) {
			boolean thisLastNameSet = hasLastName();
			boolean objLastNameSet = obj.hasLastName();
			if ((!thisLastNameSet && !objLastNameSet) || (thisLastNameSet && objLastNameSet && lastName.equals(obj.lastName))) {} else {
				result = false;
			}
		}

		if (result) {
			boolean thisEmailSet = hasEmail();
			boolean objEmailSet = obj.hasEmail();
			if ((!thisEmailSet && !objEmailSet) || (thisEmailSet && objEmailSet && email.equals(obj.email))) {} else {
				result = false;
			}
		}

		if (result) {
			// Primitives are compared by value only, ignoring setFlags. A createdAt that was never
			// assigned (0) therefore equals one explicitly set to 0.
			if (!(createdAt == obj.createdAt)) {
				result = false;
			}
		}

		if (result) {
			if (!(visitCount == obj.visitCount)) {
				result = false;
			}
		}

		if (result) {
			boolean thisStreetSet = hasStreet();
			boolean objStreetSet = obj.hasStreet();
			// As with the other strings, null matches only null, and "Elm" matches only "Elm".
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
			boolean thisRegionSet = hasRegion();
			boolean objRegionSet = obj.hasRegion();
			if ((!thisRegionSet && !objRegionSet) || (thisRegionSet && objRegionSet && region.equals(obj.region))) {} else {
				result = false;
			}
		}

		if (result) {
			boolean thisPostalCodeSet = hasPostalCode();
			boolean objPostalCodeSet = obj.hasPostalCode();
			if ((!thisPostalCodeSet && !objPostalCodeSet) || (thisPostalCodeSet && objPostalCodeSet && postalCode.equals(obj.postalCode))) {} else {
				result = false;
			}
		}

		if (result) {
			// active is compared the same way; two records differing only in active, true against
			// false, are unequal.
			if (!(active == obj.active)) {
				result = false;
			}
		}

		return result;
	}

}
