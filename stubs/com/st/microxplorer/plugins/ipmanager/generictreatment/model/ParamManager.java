// Stands in for the host's parameter manager: it reads the IP description and computes the
// values that are expressions (starting with "=") over other parameters' names, with exp4j.
package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.st.microxplorer.mcu.RefParameter;

import net.objecthunter.exp4j.ExpressionBuilder;

public class ParamManager {
	private final String m_ipName;
	private final List<Parameter> m_parameters = new ArrayList<Parameter>();
	private final List<String> m_startValues = new ArrayList<String>();
	private final PropertyChangeSupport m_changeSupport = new PropertyChangeSupport(this);

	public ParamManager(String ipName, InputStream description) throws IOException {
		m_ipName = ipName;
		BufferedReader reader = new BufferedReader(new InputStreamReader(description, StandardCharsets.UTF_8));
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			if (!line.trim().isEmpty() && !line.startsWith("#"))
				m_parameters.add(new Parameter(new RefParameter(line)));
		}
		reader.close();
		// The values read at start, expressions computed in file order
		for (Parameter param : m_parameters) {
			String value = param.getRefParameter().getValue();
			if (isExpression(value))
				value = evaluate(value.substring(1));
			param.setDefaultValue(value);
			param.setCurrentValue(value);
			m_startValues.add(value);
		}
	}

	public static boolean isExpression(String value) {
		return value != null && value.startsWith("=");
	}

	/** The expression's value, whole numbers without a decimal point; null when it cannot be evaluated. */
	private String evaluate(String expression) {
		Map<String, Double> variables = new HashMap<String, Double>();
		for (Parameter param : m_parameters) {
			try {
				if (param.getCurrentValue() != null)
					variables.put(param.getName(), Double.valueOf(param.getCurrentValue()));
			} catch (NumberFormatException e) {
				// a value that is no number is no variable
			}
		}
		try {
			double value = new ExpressionBuilder(expression).variables(variables.keySet()).build()
					.setVariables(variables).evaluate();
			return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
		} catch (RuntimeException e) {
			return null;
		}
	}

	public String getIpName() {
		return m_ipName;
	}

	/** The IP's own parameters, plus those other IPs own when withOwned is true. */
	public List<Parameter> getIpParameters(String ipName, boolean withOwned) {
		List<Parameter> list = new ArrayList<Parameter>();
		for (Parameter param : m_parameters) {
			String owner = param.getRefParameter().getIpOwner();
			if ((owner == null ? m_ipName : owner).equals(ipName) || (withOwned && owner != null))
				list.add(param);
		}
		return list;
	}

	public List<Parameter> getIpParameters() {
		return new ArrayList<Parameter>(m_parameters);
	}

	/**
	 * Computes the expressions again in file order: an own parameter takes the result as its value,
	 * a parameter another IP owns as its default. "Result changed" is fired when a value changed.
	 */
	public void updateIpParameters() {
		boolean changed = false;
		for (Parameter param : m_parameters) {
			RefParameter ref = param.getRefParameter();
			if (isExpression(ref.getValue())) {
				String value = evaluate(ref.getValue().substring(1));
				if (ref.getIpOwner() != null) {
					param.setDefaultValue(value);
				} else if (!Objects.equals(value, param.getCurrentValue())) {
					param.setCurrentValue(value);
					changed = true;
				}
			}
		}
		if (changed)
			m_changeSupport.firePropertyChange("Result changed", false, true);
	}

	/** Goes back to the values read at start. */
	public void restoreParameters() {
		for (int i = 0; i < m_parameters.size(); i++)
			m_parameters.get(i).setCurrentValue(m_startValues.get(i));
		updateIpParameters();
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		m_changeSupport.addPropertyChangeListener(listener);
	}
}
