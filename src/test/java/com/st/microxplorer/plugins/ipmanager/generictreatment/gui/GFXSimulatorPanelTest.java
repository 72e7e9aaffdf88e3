/*
 * Drives the Simulator Graphic panel on the SimulatorGraphic.txt resource, with a fresh manager
 * and panel per test. Edits go through the tables' models, and checks read either a table cell,
 * which holds the value from that view's last rebuild, or a parameter's live value. Views are
 * found by walking the Swing tree for the GFXParameterView of a group.
 */
package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.io.IOException;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

import com.st.components.swing.ActionDoneListener;
import com.st.microxplorer.plugins.ip.gfxsimulator.GFXSimulatorPlugin;
import com.st.microxplorer.plugins.ip.gfxsimulator.gui.GFXParameterView;
import com.st.microxplorer.plugins.ip.gfxsimulator.gui.GFXTab;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;

/** Opens the panel as the host does, on the shipped description, and works it as a user would. */
public class GFXSimulatorPanelTest {
	private ParamManager m_paramManager;
	private MainPanel m_panel;
	private JPanel m_tabUI;
	/**
	 * Set by the overridden updateAllDiagram; JUnit 4 makes a new instance per test, so it starts
	 * false each time.
	 */
	private boolean m_diagramAsked;
	private String m_heard;

	@Before
	public void openPanel() throws IOException {
		m_paramManager = new ParamManager("Simulator Graphic", getClass().getResourceAsStream("/SimulatorGraphic.txt"));
		// Subclassing the plug-in lets the OK test see whether the panel calls updateAllDiagram on
		// it.
		m_panel = new GFXSimulatorPlugin() {
			public void updateAllDiagram() {
				m_diagramAsked = true;
			}
		}.createMainPanel(m_paramManager);
		m_panel.addActionDoneListener(new ActionDoneListener() {
			public void done(int action, String ip) {
				m_heard = ip + (action == OK ? " OK" : " CANCEL");
			}
		});
		// The GFXTab's UI is taken to be the first tab; the footer, the assumptions and the views
		// are looked up under it.
		m_tabUI = (JPanel) m_panel.tabs.getComponentAt(0);
	}

	@Test
	public void panelShowsResetAboveTabAssumptionsAndFourTables() {
		assertEquals("Reset Configuration", resetButton().getText());
		assertEquals("Simulator Graphic", m_panel.tabs.getTitleAt(0));
		Container assumptions = (Container) ((BorderLayout) m_tabUI.getLayout()).getLayoutComponent(BorderLayout.NORTH);
		assertEquals("- Frame buffer in external SDRAM, one LTDC layer", ((JLabel) assumptions.getComponent(0)).getText());
		assertEquals("- Pixel clock without blanking periods", ((JLabel) assumptions.getComponent(1)).getText());
		assertEquals("480", value("simulator", "Width"));
		assertEquals("480", value("currentConfig", "CurrentWidth"));
		assertEquals("261120", value("simulatorResult", "FrameBuffer"));
		assertEquals("15667200", value("currentResult", "CurrentBandwidth"));
	}

	@Test
	public void editingASettingRebuildsTheOtherTablesAndTheFooter() {
		type("Width", "800");
		// 435200 is the start value 261120 scaled by 800/480; it shows only because the edit made
		// the tab rebuild this view.
		assertEquals("435200", value("simulatorResult", "FrameBuffer"));
		assertEquals("26112000", value("simulatorResult", "Bandwidth"));
		assertEquals("Display width in pixels", footer());
		// BitsPerPixel has no description: the footer shows its comment
		type("BitsPerPixel", "24");
		assertEquals("652800", value("simulatorResult", "FrameBuffer"));
		assertEquals("Colour depth in bits per pixel", footer());
	}

	@Test
	public void importGivesThePeripheralsTheSimulatorValues() {
		type("Width", "800");
		// An edit in the simulator table leaves the current configuration as it was until import.
		assertEquals("480", value("currentConfig", "CurrentWidth"));
		importSettings();
		assertEquals("800", value("currentConfig", "CurrentWidth"));
		assertEquals("13056000", value("currentConfig", "CurrentPixelClock"));
		assertEquals("435200", value("currentResult", "CurrentFrameBuffer"));
	}

	@Test
	public void rccImportLeavesTheSystemClockAndParametersWithoutDefault() {
		// Set directly on the parameters. ImportSimulatorParamModel leaves a parameter as it is
		// when its import value is null, which is how these can survive the import.
		param("SYSCLKFreq_VALUE").setCurrentValue("168000000");
		param("PLLSAIR").setCurrentValue("4");
		importSettings();
		assertEquals("168000000", param("SYSCLKFreq_VALUE").getCurrentValue());
		assertEquals("4", param("PLLSAIR").getCurrentValue());
		assertEquals("7833600", param("LTDCFreq_Value").getCurrentValue());
	}

	@Test
	public void resultChangedRebuildsTheCurrentConfiguration() {
		// The currentConfig view keeps the values of its last rebuild, so 640 shows only if the
		// tab rebuilds it on the "Result changed" event that ParamManager fires when an own
		// expression's value changes.
		param("LTDC_ActiveWidth").setCurrentValue("640");
		m_paramManager.updateIpParameters();
		assertEquals("640", value("currentConfig", "CurrentWidth"));
	}

	@Test
	public void resetPutsTheSettingsBackToTheirDefaults() {
		type("Width", "800");
		type("Height", "600");
		// Expected to bring back the defaults read at load, 480 and 272, and the FrameBuffer
		// computed from them.
		resetButton().doClick();
		assertEquals("480", value("simulator", "Width"));
		assertEquals("272", value("simulator", "Height"));
		assertEquals("261120", value("simulatorResult", "FrameBuffer"));
	}

	@Test
	public void okKeepsTheEditTellsTheListenersAndAsksForTheDiagram() {
		type("Width", "800");
		m_panel.MainPanelActionOKPerformed();
		assertEquals("800", param("Width").getCurrentValue());
		assertEquals("Simulator Graphic OK", m_heard);
		assertTrue(m_diagramAsked);
	}

	@Test
	public void cancelBringsBackTheValuesReadAtStart() {
		type("Width", "800");
		// The expected effect matches ParamManager.restoreParameters, which sets each parameter
		// back to its value read at start.
		m_panel.MainPanelActionCancelPerformed();
		assertEquals("480", param("Width").getCurrentValue());
		assertEquals("Simulator Graphic CANCEL", m_heard);
	}

	private AbstractButton resetButton() {
		// The reset button is the first component in the NORTH slot of the panel's own
		// BorderLayout.
		Container north = (Container) ((BorderLayout) m_panel.getLayout()).getLayoutComponent(BorderLayout.NORTH);
		return (AbstractButton) north.getComponent(0);
	}

	/** What the Import Settings button does once the user answered OK. */
	private void importSettings() {
		GFXTab tab = (GFXTab) m_panel.addedTabs.get(0);
		tab.importConfig();
		// Recomputed before refreshing because the views show values as of their rebuild;
		// refreshing first would show the old results.
		m_paramManager.updateIpParameters();
		tab.refreshPane();
	}

	private Parameter param(String name) {
		// Searches every parameter, whatever its owner, and fails naming the parameter when none
		// matches.
		for (Parameter param : m_paramManager.getIpParameters())
			if (param.getName().equals(name))
				return param;
		throw new AssertionError(name);
	}

	private String footer() {
		Container footer = (Container) ((BorderLayout) m_tabUI.getLayout()).getLayoutComponent(BorderLayout.SOUTH);
		return ((JLabel) footer.getComponent(0)).getText();
	}

	/** Types the value in the Simulator table, as the table's editor hands it on. */
	private void type(String name, String value) {
		JTable table = view(m_tabUI, "simulator").getTable();
		// JTable.setValueAt calls the model without checking isCellEditable, so the parameter and
		// cached cell are set and valueEdited passes the parameter to the tab's refreshPane.
		table.setValueAt(value, row(table, name), 1);
	}

	private String value(String stat, String name) {
		JTable table = view(m_tabUI, stat).getTable();
		// Column 1 is the view's cached value, not the parameter's live one.
		return (String) table.getValueAt(row(table, name), 1);
	}

	private static int row(JTable table, String name) {
		for (int row = 0; row < table.getRowCount(); row++)
			if (table.getValueAt(row, 0).equals(name))
				return row;
		throw new AssertionError(name);
	}

	private static GFXParameterView view(Container container, String stat) {
		for (Component child : container.getComponents()) {
			// Depth-first: a view of another group is still searched into, and the first view
			// whose group equals stat is returned.
			if (child instanceof GFXParameterView && ((GFXParameterView) child).getM_stat().equals(stat))
				return (GFXParameterView) child;
			GFXParameterView found = child instanceof Container ? view((Container) child, stat) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
