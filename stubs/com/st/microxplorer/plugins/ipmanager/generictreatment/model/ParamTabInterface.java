// Stands in for the host's interface of a tab added to an IP's panel.
package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import java.awt.Component;

public interface ParamTabInterface {
	Component getUI();
	String getTabTitle();
	void save();
	void cancel();
}
