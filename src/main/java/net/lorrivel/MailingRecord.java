/*
 * Holds an optional postal address and an optional label string, and moves them between a tagged
 * binary protocol, a JSONObject and memory. readBinary loops over field headers until a type-0
 * stop marker, and hands field 1 to a nested PostalAddress that reads from the same stream.
 * writeBinary emits only non-null fields and then the stop marker, so a null member round-trips as
 * absent. The JSON methods key each value by its descriptor's getName(), and equality treats two
 * absent fields as equal.
 */
package net.lorrivel;

import org.json.JSONObject;

public class MailingRecord implements JsonStreamable {
	@Override
	public void readBinary(Protocol protocol) throws SerializationException {
	protocol.readStructBegin();

	while (true) {
		// Each pass reads one field header. The id picks the member, and the type is checked
		// before reading, so a field sent with an unexpected type is skipped and the member keeps
		// its prior value.
		FieldDescriptor descript = protocol.readFieldBegin();

		// field type 0 marks the end of the struct
		if (descript.type == 0) {
			break;
		}

		switch (descript.id) {
		case 1:
			if (descript.type == 12) {
				// Type 12 is the nested-struct case: a fresh PostalAddress consumes its own begin,
				// fields, stop marker and end from this same protocol.
				address = new PostalAddress();
				address.readBinary(protocol);
			} else {
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		case 2:
			if (descript.type == 11) {
				label = protocol.readString();
			} else {
				ProtocolUtil.skip(protocol, descript.type);
			}
			break;
		default:
			// Unknown ids are skipped by their type, so input carrying extra fields still parses.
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

		if (json.has(ADDRESS_FIELD.getName())) {
			address = new PostalAddress();
			// optJSONObject gives null when the value is not a JSON object. The nested read then
			// fails inside its own try, and the error arrives here wrapped a second time as
			// SerializationException.
			address.readJson(json.optJSONObject(ADDRESS_FIELD.getName()));
		}

		if (json.has(LABEL_FIELD.getName())) {
			label = json.optString(LABEL_FIELD.getName());
		}

	} catch (Exception e) {
		throw new SerializationException(e);
	}

	}

	@Override
	public void writeBinary(Protocol protocol) throws SerializationException {
		validate();

		protocol.writeStructBegin(STRUCT_DESC);

		if (address != null) {
			protocol.writeFieldBegin(ADDRESS_FIELD);
			address.writeBinary(protocol);
			protocol.writeFieldEnd();
		}

		if (label != null) {
			protocol.writeFieldBegin(LABEL_FIELD);
			protocol.writeString(label);
			protocol.writeFieldEnd();
		}

		// The read loop waits for this stop marker; without it, readBinary would go on reading
		// past the end of the struct.
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}

	@Override
	public void writeJson(JSONObject json) throws SerializationException {
	validate();

		try {

			if (this.address != null) {
				JSONObject addressSubObject = new JSONObject();
				address.writeJson(addressSubObject);
				// The address is written into its own object and nested under the address key,
				// mirroring how readJson takes it back out.
				json.put(ADDRESS_FIELD.getName(), addressSubObject);
			}

			if (this.label != null) {
				Object label = this.label;
				json.put(LABEL_FIELD.getName(), label);
			}

		} catch (Exception e) {
			throw new SerializationException(e);
		}

	}

	public void validate() {
	}

	public MailingRecord() {

	}

	private static final StructDesc STRUCT_DESC = new StructDesc("");
	public static final FieldDescriptor ADDRESS_FIELD = new FieldDescriptor("7649168CEEDB57618F83C605388055DC", (byte) 12, (short)1, SecretKeyHolder.getInstance());
	public static final FieldDescriptor LABEL_FIELD = new FieldDescriptor("90DE752EFC12298F4C6E2CC60FE3BA4A", (byte) 11, (short)2, SecretKeyHolder.getInstance());
	private PostalAddress address;
	private String label;

	public boolean hasAddress() {
		return address != null;
	}

	public boolean hasLabel() {
		return label != null;
	}

	public MailingRecord(PostalAddress address, String label) {
		this();
		this.address = address;
		this.label = label;
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj == null) || (!(obj instanceof MailingRecord))) {
			return false;
		}

		return equalsMailing((MailingRecord)obj);
	}

	@Override
	public int hashCode() {
		// A constant hash keeps the contract with equals, since records that compare equal always
		// get the same value.
		return 0;
	}

	public boolean equalsMailing(MailingRecord obj) {
		boolean result = true;

		if (obj == null) {
			result = false;
		}

		if (result) {
			boolean thisAddressSet = hasAddress();
			boolean objAddressSet = obj.hasAddress();
			// The empty then-branch means a match: both absent, or both present and equal. One
			// present and one absent fails; for example, label "a" against null gives false.
			if ((!thisAddressSet && !objAddressSet) || (thisAddressSet && objAddressSet && address.equalsAddress(obj.address))) {} else {
				result = false;
			}
		}

		if (result) {
			boolean thisLabelSet = hasLabel();
			boolean objLabelSet = obj.hasLabel();
			if ((!thisLabelSet && !objLabelSet) || (thisLabelSet && objLabelSet && label.equals(obj.label))) {} else {
				result = false;
			}
		}

		return result;
	}

}
