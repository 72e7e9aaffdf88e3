// Stands in for the host's parameter reference: one line of the IP description,
// group;name;ipOwner;value;description;comment, an empty field meaning none.
package com.st.microxplorer.mcu;

public class RefParameter {
	private final String[] m_fields;

	public RefParameter(String line) {
		m_fields = line.split(";", -1);
	}

	private String field(int index) {
		String field = index < m_fields.length ? m_fields[index].trim() : "";
		return field.isEmpty() ? null : field;
	}

	public String getGroup() { return field(0); }
	public String getName() { return field(1); }
	public String getIpOwner() { return field(2); }
	public String getValue() { return field(3); }
	public String getDescription() { return field(4); }
	public String getComment() { return field(5); }
}
