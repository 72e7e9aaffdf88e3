// Stands in for the host's base of an IP's plug-in.
package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.MainPanel;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;

public abstract class IPUIPlugin {
	/** The host asks the plug-in for the panel of the IP whose parameters the manager holds. */
	public abstract MainPanel createMainPanel(ParamManager paramManager);

	// No diagram here to update.
	public void updateAllDiagram() {
	}
}
