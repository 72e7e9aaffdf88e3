// Stands in for the host's panel of an IP's configuration, which its dialog shows with OK and Cancel.
package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import com.st.components.swing.ActionDoneListener;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamTabInterface;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

public abstract class MainPanel extends JPanel {
	protected JTabbedPane tabs;
	protected List<ParamTabInterface> addedTabs;
	protected List<IpParametersView> ipParametersTabs = new ArrayList<IpParametersView>();
	protected List<ActionDoneListener> sharedComponentsActions = new ArrayList<ActionDoneListener>();
	protected String ip;
	protected IPUIPlugin pluginClass;
	private int m_selectedTab;

	public MainPanel(IPUIPlugin pluginClass, ParamManager paramManager) {
		this.pluginClass = pluginClass;
		ip = paramManager.getIpName();
		createTabs();
	}

	protected abstract void createTabs();

	public abstract void addTab(ParamTabInterface tab);

	protected abstract void MainPanelActionOKPerformed();

	protected abstract void MainPanelActionCancelPerformed();

	public void addActionDoneListener(ActionDoneListener listener) {
		sharedComponentsActions.add(listener);
	}

	/** Widens the panel's minimum size to the tab's. */
	protected void updateMinimumSize(JComponent panel, Component tabUI) {
		Dimension size = panel.getMinimumSize();
		Dimension tabSize = tabUI.getMinimumSize();
		panel.setMinimumSize(new Dimension(Math.max(size.width, tabSize.width), Math.max(size.height, tabSize.height)));
	}

	/** Restores the default values of the host's parameter views. */
	protected void MainPanelActionRestorePerformed() {
		for (IpParametersView paramView : ipParametersTabs)
			paramView.restoreDefaultValues();
	}

	/** Keeps the index of the selected tab. */
	protected void saveSelectedTab() {
		m_selectedTab = tabs.getSelectedIndex();
	}
}
