/*
 * Builds the "Simulator Graphic" tab, which shows four GFXParameterView tables over one
 * ParamManager: the simulator and current configurations side by side, above their two result
 * tables, in a vertical split. The tab listens to the manager and rebuilds the
 * current-configuration view when a "Result changed" event arrives. The Import Settings button
 * asks for confirmation, groups the parameters by owning IP and hands them to ImportConfig. It
 * then refreshes the parameters and the current and result views. getUI must run before
 * refreshPane(Parameter, String), because that method uses the footer pane created there.
 */
package com.st.microxplorer.plugins.ip.gfxsimulator.gui;

import com.st.microxplorer.customgui.STGraphicChart;
import com.st.microxplorer.mcu.RefParameter;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamTabInterface;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;
import com.st.microxplorer.stobjects.STScrollPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class GFXTab implements ParamTabInterface, PropertyChangeListener{
	
	public GFXTab(GFXParameterView given){
		
	}
	public GFXTab(GFXParameterView given , GFXParameterView givenResult){
		
	}
	
	/**
	 * Registers as the manager's listener before the views exist, then creates the four views with
	 * this tab as their owner. They share the manager and the "Simulator Graphic" title and differ
	 * only in their last argument.
	 */
	public GFXTab(ParamManager paramManager) {
		super();
		this.m_paramManager = paramManager;
		m_paramManager.addPropertyChangeListener(this);

		m_GFXParameterViewSimulator = new GFXParameterView(this, paramManager,"Simulator Graphic","simulator");
		m_GFXParameterViewCurrent = new GFXParameterView(this, paramManager,"Simulator Graphic","currentConfig");
		m_GFXParameterViewSimulatorResult = new GFXParameterView(this, paramManager,"Simulator Graphic","simulatorResult");
		m_GFXParameterViewCurrentResult = new GFXParameterView(this, paramManager,"Simulator Graphic","currentResult");
		

	}
	
	public void apply(){
	}

	@Override
	public void save() {
	}

	@Override
	public void cancel() {
		// Only the manager's parameters are restored; no view is rebuilt here.
		m_paramManager.restoreParameters();
	}

	@Override
	public Component getUI() {
		// Each call builds a new panel tree and replaces the stored panels, so other methods
		// always work on the panels from the latest call.
		m_paneReturn = new JPanel();
		m_paneReturn.setLayout(new BorderLayout());
		m_assumptionPane = new JPanel();
		m_footerPane = new JPanel();
		m_mainPanel = new JPanel();
		JPanel mainParameterPanel = new JPanel();
		JPanel mainResultPanel = new JPanel();
		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
		mainParameterPanel.setLayout(new BoxLayout(mainParameterPanel, BoxLayout.X_AXIS));
		mainResultPanel.setLayout(new BoxLayout(mainResultPanel, BoxLayout.X_AXIS));
		
		  // Simulator Panel
		JPanel mainHeaderSimulatorPanel = new JPanel();
		mainHeaderSimulatorPanel.setLayout(new BoxLayout(mainHeaderSimulatorPanel, BoxLayout.Y_AXIS));

		JPanel groupNamePanelSimulator = new JPanel();
		JLabel groupNameLabelSimulator;
		groupNameLabelSimulator = new JLabel("Simulator");
		groupNameLabelSimulator.setFont(new  Font("Tahoma", Font.BOLD, 14));
		groupNameLabelSimulator.setForeground(STGraphicChart.WhiteFG.getColor());
		groupNamePanelSimulator.setBackground(STGraphicChart.LightBlue.getColor());
		groupNamePanelSimulator.add(groupNameLabelSimulator);
		mainHeaderSimulatorPanel.add(groupNamePanelSimulator);
		mainHeaderSimulatorPanel.add(m_GFXParameterViewSimulator);
		
		
		//Current panel
		JPanel mainHeaderCurrentPanel = new JPanel();
		mainHeaderCurrentPanel.setLayout(new BoxLayout(mainHeaderCurrentPanel, BoxLayout.Y_AXIS));
		
		
		JPanel groupConfigSimulatorCur = new JPanel();
		groupConfigSimulatorCur.setLayout(new BoxLayout(groupConfigSimulatorCur, BoxLayout.X_AXIS));
		
		JPanel groupConfigSimulator = new JPanel();
		JLabel groupConfigLabelSimulator;
		groupConfigLabelSimulator = new JLabel("Simulator Configuration");
		groupConfigLabelSimulator.setFont(new  Font("Arial", Font.BOLD, 14));
		groupConfigLabelSimulator.setForeground(STGraphicChart.DarkBlue.getColor());
		groupConfigSimulator.add(groupConfigLabelSimulator);
		
		JPanel groupConfigCurrent = new JPanel();
		JLabel groupConfigLabelCurrent;
		groupConfigLabelCurrent = new JLabel("Current Configuration    ");	
		groupConfigLabelCurrent.setFont(new  Font("Arial", Font.BOLD, 14));		
		groupConfigLabelCurrent.setForeground(STGraphicChart.DarkBlue.getColor());	
		groupConfigCurrent.add(groupConfigLabelCurrent);
		
		final JButton importBtn = new JButton("Import Settings");		
		
		importBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only OK goes on; Cancel or closing the dialog leaves the configuration
				// unchanged.
				int i = JOptionPane.showConfirmDialog(null, "Current Peripherals Configuration will be updated with simulator settings.\n         Do you want continue importing?", "Warning", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				if(i==JOptionPane.OK_OPTION){
			        // The wait cursor covers the whole tab while the import and the parameter
			        // updates run.
			        m_paneReturn.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					importConfig();
					// refreshPane calls updateIpParameters again, so the parameters are updated
					// twice after an import.
					m_paramManager.updateIpParameters();
					 refreshPane();
					m_paneReturn.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}				
			}});
		
		
		groupConfigSimulatorCur.add(groupConfigSimulator);	
		groupConfigSimulatorCur.add(importBtn);
		groupConfigSimulatorCur.add(groupConfigCurrent);
		
		mainHeaderCurrentPanel.add(m_GFXParameterViewCurrent);
		
		
		mainParameterPanel.add(mainHeaderSimulatorPanel);
		mainParameterPanel.add(mainHeaderCurrentPanel);
		
		JPanel mainConfiguration = new JPanel();
		mainConfiguration.setLayout(new BoxLayout(mainConfiguration, BoxLayout.X_AXIS));
		JPanel mainConfiWithLabel = new JPanel();
		mainConfiWithLabel.setLayout(new BoxLayout(mainConfiWithLabel, BoxLayout.Y_AXIS));
		// A Swing component has a single parent, so adding the two configuration views here moves
		// them out of the header panels they were added to above.
		mainConfiguration.add(m_GFXParameterViewSimulator);
		mainConfiguration.add(m_GFXParameterViewCurrent);
		mainConfiWithLabel.add(groupConfigSimulatorCur);
		mainConfiWithLabel.add(mainConfiguration);
		
		//Result Panel
		JPanel mainResult = new JPanel();
		mainResult.setLayout(new BoxLayout(mainResult, BoxLayout.Y_AXIS));

		JPanel groupNamePanelResult = new JPanel();
		JLabel groupNameLabelResult;
		groupNameLabelResult = new JLabel("Result Of Simulator and Current Configuration");
		groupNameLabelResult.setFont(new  Font("Arial", Font.BOLD, 14));
		groupNameLabelResult.setForeground(STGraphicChart.DarkBlue.getColor());
		groupNamePanelResult.setBackground(STGraphicChart.LightBlue.getColor());
	
		groupNamePanelResult.add(groupNameLabelResult);
		mainResult.add(groupNamePanelResult);
		mainResultPanel.add(m_GFXParameterViewSimulatorResult);
		mainResultPanel.add(m_GFXParameterViewCurrentResult);
		mainResult.add(mainResultPanel);
		
		// Configuration with its header on top, results below; the divider starts 500 pixels down
		// and is 12 pixels thick.
		m_centerPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT,mainConfiWithLabel, mainResult);
		m_centerPanel.setDividerLocation(500);
		m_centerPanel.setDividerSize(12);
		
		
		//Hide Buttons
		m_GFXParameterViewCurrentResult.hideSeardhFeature();
		m_GFXParameterViewCurrentResult.hideDescriptionButton();
		m_GFXParameterViewSimulator.hideSeardhFeature();
		m_GFXParameterViewSimulator.hideDescriptionButton();
		m_GFXParameterViewCurrent.hideSeardhFeature();
		m_GFXParameterViewCurrent.hideDescriptionButton();
		m_GFXParameterViewSimulatorResult.hideSeardhFeature();
		m_GFXParameterViewSimulatorResult.hideDescriptionButton();
		m_mainPanel.add(m_centerPanel);
		
		// Put everything in a scrollable pane 
		m_scrollPane = new STScrollPane(m_mainPanel);
		
		// Must come after m_assumptionPane is created above; it fills that pane with one label per
		// assumption found in the current parameters.
		assumptionBuild();
		m_paneReturn.add(m_assumptionPane,BorderLayout.NORTH);
		m_paneReturn.add(m_scrollPane,BorderLayout.CENTER);
		m_paneReturn.add(m_footerPane,BorderLayout.SOUTH);
		
		return m_paneReturn;
	}
	
	@Override
	public String getTabTitle() { return "Simulator Graphic"; }
	public int getTabIndex() { return 1; }

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Only this event name is handled, and only the current-configuration view is rebuilt. The
		// null check covers events that arrive before the constructor has created the views, since
		// the listener is registered first.
		if ("Result changed".equals(evt.getPropertyName())) {
			if(m_GFXParameterViewCurrent!=null)
				m_GFXParameterViewCurrent.rebuild(null);
		}
	}
	
	
	/**
	 * Returns, in list order, the descriptions of "Simulator Graphic" parameters whose name starts
	 * with "Assumption", or an empty list when none match.
	 */
	private List<String> getAssumptions(){
		
		List<Parameter> list = m_paramManager.getIpParameters("Simulator Graphic", false);
		List<String> listStringAss = new ArrayList<String>();
		
		for(Parameter param : list){
			if(param.getName().startsWith("Assumption")){
				String description = param.getDescription();
				listStringAss.add(description);
			}
		}
		return listStringAss;
	}
	private void assumptionBuild(){
		m_assumptionPane.setLayout(new BoxLayout(m_assumptionPane, BoxLayout.Y_AXIS));
		List<String> listOfAssumptions = getAssumptions();
		for(String assumption : listOfAssumptions){
			// A description "X" is shown as "- X", one label per line on the vertical layout.
			JLabel label = new JLabel("- " + assumption);
			m_assumptionPane.add(label);
			
		}
	}
	/**
	 * Resets the simulator view to its defaults, then rebuilds it and the simulator result view;
	 * the current-configuration views are left as they are.
	 */
	public void restore() {
		m_GFXParameterViewSimulator.restoreDefaultValues();
		m_GFXParameterViewSimulator.rebuild();
		m_GFXParameterViewSimulatorResult.rebuild();
		
	}
	
	/**
	 * Reloads the parameters, then rebuilds every view except the simulator input view.
	 */
	public void refreshPane(){
		m_paramManager.updateIpParameters();
		m_GFXParameterViewCurrent.rebuild();
		m_GFXParameterViewCurrentResult.rebuild();
		m_GFXParameterViewSimulatorResult.rebuild();
	}
	
	public void importConfig(){
		
		// First pass collects the distinct IP owners of parameters in "Import Group", in
		// first-seen order; each owner is added once.
		List<Parameter> list = m_paramManager.getIpParameters();
		List<String> listOfIP = new ArrayList<String>();
		for(Parameter param : list){
			RefParameter ref = param.getRefParameter();
			if(ref.getGroup().equals("Import Group") && ref.getIpOwner()!= null ){
				if(!listOfIP.isEmpty()){
					if(!listOfIP.contains(ref.getIpOwner()))
						listOfIP.add(ref.getIpOwner());
				}
				else{
					listOfIP.add(ref.getIpOwner());
				}
			}
		}
		
		ImportConfig importConfig = new ImportConfig();
		// Second pass gives each owner a model holding every parameter that owner owns, whatever
		// its group.
		for(String Ipname : listOfIP){
			ImportSimulatorParamModel importParamForIP = new ImportSimulatorParamModel(Ipname);
			if(Ipname.equals("RCC")){
				importParamForIP.isRcc=true;
			}
			for(Parameter param : list){
				RefParameter ref = param.getRefParameter();
				if(ref.getIpOwner()!= null && ref.getIpOwner().equals(Ipname)){
							
					if(Ipname.equals("RCC")){
						// For RCC, SYSCLKFreq_VALUE sets the frequency through a static setter
						// using its current value. Every other RCC parameter goes to
						// setLTDCFrequency with its default value, or null when it has none. All
						// of them are still added to the model below.
						if(param.getName().equals("SYSCLKFreq_VALUE")){						
							ImportSimulatorParamModel.setFrequency(param.getCurrentValue());
						}
						else{	
							if(param.getDefaultValue()!=null)
								importParamForIP.setLTDCFrequency(param.getDefaultValue(),param.getName());						
							else
								importParamForIP.setLTDCFrequency(null,param.getName());
						}
					
					}
			
					importParamForIP.add(param);
				}		
			}
			importConfig.add(importParamForIP);
		}
		// Runs once, after the models for all owners have been added.
		importConfig.startImport();
		
	}
	/**
	 * Reloads the parameters, then rebuilds each view whose getM_stat() differs from stat and
	 * clears its table selection, so a view matching stat keeps its selection. The footer is then
	 * replaced by a single label describing paramProperty.
	 */
	void refreshPane(Parameter paramProperty, String stat){
		
			m_paramManager.updateIpParameters();
			for(GFXParameterView View : getAllView()){
				if(!View.getM_stat().equals(stat)){
					View.rebuild();
					View.getTable().clearSelection();
				}
			}	
		
		//footer
		m_footerPane.removeAll();		
		String Description= paramProperty.getDescription();				
		// Falls back to the parameter's comment when it has no description.
		if(Description==null){
			Description=paramProperty.getComment();
		}
		m_footerPane.add(new JLabel(Description));
		

		// removeAll and add change the footer's children, so it is repainted and revalidated to
		// show the new label.
		m_footerPane.repaint();
		m_footerPane.revalidate();
	
	}
	/**
	 * Builds a new list on each call, in the order current, current result, simulator, simulator
	 * result.
	 */
	List<GFXParameterView> getAllView(){
		
		List<GFXParameterView> views = new ArrayList<GFXParameterView>();
		views.add(m_GFXParameterViewCurrent);
		views.add(m_GFXParameterViewCurrentResult);
		views.add(m_GFXParameterViewSimulator);
		views.add(m_GFXParameterViewSimulatorResult);
		return views;
	}
	
	
	/**
	 * The four views are created once in the constructor and reused by every getUI call; the panel
	 * fields are set by getUI.
	 */
	GFXParameterView m_GFXParameterViewSimulator;
	GFXParameterView m_GFXParameterViewCurrent;
	private ParamManager m_paramManager;
	private STScrollPane m_scrollPane;
	private JPanel m_mainPanel;
	JSplitPane m_centerPanel;
	private JPanel m_assumptionPane;
	private JPanel m_footerPane;
	private JPanel m_paneReturn;
	private GFXParameterView m_GFXParameterViewSimulatorResult;
	private GFXParameterView m_GFXParameterViewCurrentResult;

}
