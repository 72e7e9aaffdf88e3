package com.st.microxplorer.plugins.ip.gfxsimulator.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * The models of the IPs that receive the simulator's values.
 */
public class ImportConfig {

	public void add(ImportSimulatorParamModel model) {
		m_models.add(model);
	}

	public void startImport() {
		for(ImportSimulatorParamModel model : m_models)
			model.importParameters();
	}

	private final List<ImportSimulatorParamModel> m_models = new ArrayList<ImportSimulatorParamModel>();
}
