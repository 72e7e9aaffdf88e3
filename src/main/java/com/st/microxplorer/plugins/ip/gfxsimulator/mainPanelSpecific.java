/*
 * Builds the dialog panel for the graphic simulator IP: a tabbed pane with a Reset Configuration
 * button above it, linked to the shared GFXTab. Tabs added through addTab are recorded in
 * addedTabs, which the OK and Cancel handlers walk to save or cancel each tab. Both handlers then
 * notify the shared listeners with the IP and save the selected tab. Reset runs the base restore
 * first and then the GFXTab's own restore.
 */
package com.st.microxplorer.plugins.ip.gfxsimulator;

import com.st.components.swing.ActionDoneListener;
import com.st.microxplorer.customgui.IconsList;
import com.st.microxplorer.customgui.STGuiConst;
import com.st.microxplorer.plugins.ip.gfxsimulator.gui.GFXTab;
import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.IpParametersView;
import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.MainPanel;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamTabInterface;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class mainPanelSpecific extends MainPanel {
	
	
	final private GFXTab m_graphicTab;

	private ParamManager m_clParamManager = null;
	
	public mainPanelSpecific(GFXTab graphicTab, IPUIPlugin pluginClass,ParamManager paramManager) {
		super(pluginClass, paramManager);
		m_clParamManager = paramManager;
		m_graphicTab = graphicTab;
		 // Asks for a preferred size of 900 by 1000 pixels.
		 this.setPreferredSize( new Dimension(900, 1000) ); 
	}


	/**
	 * Each tab is inserted at index 0, so the most recently added tab comes first. If insertion
	 * throws IndexOutOfBoundsException the tab is left out of addedTabs, so OK and Cancel never
	 * reach it.
	 */
	@Override
	public void addTab(ParamTabInterface tab){
		if(addedTabs==null)
			addedTabs = new ArrayList<ParamTabInterface>();
		try{
			Component tabUI = tab.getUI();
			tabs.insertTab(tab.getTabTitle(),null,tabUI,null,0);
			updateMinimumSize(this, tabUI);
			addedTabs.add(tab);
		}catch(IndexOutOfBoundsException e){
			// the tab could not be inserted, so it is not registered
		}
	}	

	protected JPanel createControlPanel() {
		JPanel buttonPane= new JPanel();
		buttonPane.setLayout(new BoxLayout(buttonPane, BoxLayout.LINE_AXIS));
		buttonPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
		JButton restoreBtn = new JButton("Reset Configuration");
		restoreBtn.setToolTipText("Restore default values for all IP parameters");
		restoreBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				 ((JButton)e.getSource()).setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The base restore runs first, then the graphic tab resets its simulator view and
				// rebuilds it; the button shows the wait cursor during both.
				MainPanelActionRestorePerformed();
				m_graphicTab.restore();
				 ((JButton)e.getSource()).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		buttonPane.add(restoreBtn);
		return buttonPane;
	}
	public void createTabs() {
		tabs = new JTabbedPane();
		tabs.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
		this.setMinimumSize(new Dimension(450, 400));
	
		this.setLayout(new BorderLayout());
		
	
		// Any exception while setting the icon of tab 0 is ignored, so the tabs and control panel
		// are still added.
		try {
			tabs.setIconAt(0, IconsList.ConfigOK.getIcon(STGuiConst.resizeInt(16)));
		} catch (Exception e) {
		}
		
		this.add(tabs, BorderLayout.CENTER);
		this.add(createControlPanel(),BorderLayout.NORTH);
	}

	protected void MainPanelActionOKPerformed() {
			// When no tabs were added the save loop is skipped. Listeners get OK and the diagrams
			// are updated before the selected tab is saved.
			if(addedTabs!=null)
				for(ParamTabInterface tab : addedTabs)
					tab.save();
			for(ActionDoneListener actionListener : sharedComponentsActions)
				actionListener.done(ActionDoneListener.OK,ip);
			pluginClass.updateAllDiagram();
			saveSelectedTab();
		}

	protected void MainPanelActionCancelPerformed() {
		// Because && short-circuits, once one view's cancel returns false the later views' cancel
		// is not called.
		boolean itsOkWeCanCloseTheDialog = true;
		for(IpParametersView paramView : ipParametersTabs)
		
			itsOkWeCanCloseTheDialog = itsOkWeCanCloseTheDialog && paramView.cancel();
		// Each added tab is cancelled; for GFXTab this restores the manager's parameters.
		if(addedTabs!=null)
			for(ParamTabInterface tab : addedTabs)
					tab.cancel();
		for(ActionDoneListener actionListener : sharedComponentsActions)
			actionListener.done(ActionDoneListener.CANCEL,ip);
		saveSelectedTab();
	}
}
