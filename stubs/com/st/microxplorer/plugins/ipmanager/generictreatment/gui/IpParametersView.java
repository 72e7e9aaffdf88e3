// Stands in for the host's view of an IP's parameters: a Name/Value table of the values as they
// were when it was last built; values that are not expressions can be edited.
package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;

public class IpParametersView extends JPanel {
	private final ParamManager m_paramManager;
	private final String m_ipName;
	private List<Parameter> m_parameters = new ArrayList<Parameter>();
	private final List<String> m_values = new ArrayList<String>();
	private final AbstractTableModel m_model = new AbstractTableModel() {
		public int getRowCount() { return m_parameters.size(); }
		public int getColumnCount() { return 2; }
		public String getColumnName(int column) { return column == 0 ? "Name" : "Value"; }
		public Object getValueAt(int row, int column) {
			return column == 0 ? m_parameters.get(row).getName() : m_values.get(row);
		}
		public boolean isCellEditable(int row, int column) {
			return column == 1 && !ParamManager.isExpression(m_parameters.get(row).getRefParameter().getValue());
		}
		public void setValueAt(Object value, int row, int column) {
			Parameter param = m_parameters.get(row);
			param.setCurrentValue((String) value);
			m_values.set(row, (String) value);
			valueEdited(param);
		}
	};
	private final JTable m_table = new JTable(m_model);

	public IpParametersView(ParamManager paramManager, String ipName) {
		super(new BorderLayout());
		m_paramManager = paramManager;
		m_ipName = ipName;
		add(m_table.getTableHeader(), BorderLayout.NORTH);
		add(m_table, BorderLayout.CENTER);
	}

	public JTable getTable() {
		return m_table;
	}

	public void rebuild() {
		rebuild(null);
	}

	/** Shows the given parameters, or reloads the IP's own ones when null. */
	public void rebuild(List<Parameter> parameters) {
		m_parameters = parameters != null ? parameters : m_paramManager.getIpParameters(m_ipName, false);
		m_values.clear();
		for (Parameter param : m_parameters)
			m_values.add(param.getCurrentValue());
		m_model.fireTableDataChanged();
	}

	// No search field here.
	public void hideSeardhFeature() {
	}

	// No description button here.
	public void hideDescriptionButton() {
	}

	/** Gives the shown parameters their default values and updates the manager. */
	public void restoreDefaultValues() {
		for (Parameter param : m_parameters)
			param.setCurrentValue(param.getDefaultValue());
		m_paramManager.updateIpParameters();
	}

	/** The view keeps no values of its own to roll back, so the dialog may close. */
	public boolean cancel() {
		return true;
	}

	/** Called once an edited value is set in its parameter; a subclass overrides it. */
	protected void valueEdited(Parameter param) {
	}
}
