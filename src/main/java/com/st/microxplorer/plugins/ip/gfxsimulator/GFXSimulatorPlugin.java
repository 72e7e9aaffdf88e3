/*
 * Builds the IP's configuration panel: a GFXTab over the manager's parameters, wrapped in a
 * mainPanelSpecific that also receives this plug-in, then returned to the host.
 */
package com.st.microxplorer.plugins.ip.gfxsimulator;

import com.st.microxplorer.plugins.ip.gfxsimulator.gui.GFXTab;
import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.MainPanel;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

/**
 * Starts the plug-in: gives the host the panel of the "Simulator Graphic" IP.
 */
public class GFXSimulatorPlugin extends IPUIPlugin {

	@Override
	public MainPanel createMainPanel(ParamManager paramManager) {
		// The tab is built first because the panel's constructor takes it, and addTab then adds
		// that same instance.
		GFXTab graphicTab = new GFXTab(paramManager);
		mainPanelSpecific panel = new mainPanelSpecific(graphicTab, this, paramManager);
		panel.addTab(graphicTab);
		return panel;
	}
}
