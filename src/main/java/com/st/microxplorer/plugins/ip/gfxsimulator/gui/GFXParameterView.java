package com.st.microxplorer.plugins.ip.gfxsimulator.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.IpParametersView;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;

import java.util.ArrayList;
import java.util.List;

/**
 * View of the IP's own parameters whose group equals its state. An edited value is handed to the
 * tab, which rebuilds the other views.
 */
public class GFXParameterView extends IpParametersView {

	public GFXParameterView(GFXTab tab, ParamManager paramManager, String ipName, String stat) {
		super(paramManager, ipName);
		m_tab = tab;
		m_paramManager = paramManager;
		m_ipName = ipName;
		m_stat = stat;
		rebuild();
	}

	public String getM_stat() {
		return m_stat;
	}

	@Override
	public void rebuild(List<Parameter> parameters) {
		// Reloading keeps only the parameters of this view's group.
		if(parameters==null){
			parameters = new ArrayList<Parameter>();
			for(Parameter param : m_paramManager.getIpParameters(m_ipName, false)){
				if(m_stat.equals(param.getRefParameter().getGroup()))
					parameters.add(param);
			}
		}
		super.rebuild(parameters);
	}

	@Override
	protected void valueEdited(Parameter param) {
		m_tab.refreshPane(param, m_stat);
	}

	private final GFXTab m_tab;
	private final ParamManager m_paramManager;
	private final String m_ipName;
	private final String m_stat;
}
