// Stands in for the host's parameter: its description line and its current and default values.
package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import com.st.microxplorer.mcu.RefParameter;

public class Parameter {
	private final RefParameter m_refParameter;
	private String m_currentValue;
	private String m_defaultValue;

	public Parameter(RefParameter refParameter) {
		m_refParameter = refParameter;
	}

	public String getName() { return m_refParameter.getName(); }
	public String getDescription() { return m_refParameter.getDescription(); }
	public String getComment() { return m_refParameter.getComment(); }
	public RefParameter getRefParameter() { return m_refParameter; }
	public String getCurrentValue() { return m_currentValue; }
	public void setCurrentValue(String value) { m_currentValue = value; }
	public String getDefaultValue() { return m_defaultValue; }
	void setDefaultValue(String value) { m_defaultValue = value; }
}
