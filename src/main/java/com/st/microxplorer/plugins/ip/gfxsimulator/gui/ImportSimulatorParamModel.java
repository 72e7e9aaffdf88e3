package com.st.microxplorer.plugins.ip.gfxsimulator.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What one IP receives on import: its parameters and, for RCC, the LTDC clock values by parameter
 * name. The system clock frequency is shared by all models.
 */
public class ImportSimulatorParamModel {

	public ImportSimulatorParamModel(String ipName) {
		m_ipName = ipName;
	}

	public static void setFrequency(String frequency) {
		m_frequency = frequency;
	}

	public void setLTDCFrequency(String value, String name) {
		m_LTDCFrequencies.put(name, value);
	}

	public void add(Parameter param) {
		m_parameters.add(param);
	}

	/**
	 * For RCC, SYSCLKFreq_VALUE takes the shared frequency and every other parameter the value
	 * recorded under its name; for any other IP, each parameter takes its default value. A null
	 * value leaves the parameter as it is.
	 */
	public void importParameters() {
		for(Parameter param : m_parameters){
			String value;
			if(isRcc)
				value = param.getName().equals("SYSCLKFreq_VALUE") ? m_frequency : m_LTDCFrequencies.get(param.getName());
			else
				value = param.getDefaultValue();
			if(value!=null)
				param.setCurrentValue(value);
		}
	}

	public boolean isRcc = false;
	private static String m_frequency;
	private final String m_ipName;
	private final List<Parameter> m_parameters = new ArrayList<Parameter>();
	private final Map<String, String> m_LTDCFrequencies = new HashMap<String, String>();
}
