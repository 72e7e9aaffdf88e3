// Stands in for the host's colour chart.
package com.st.microxplorer.customgui;

import java.awt.Color;

public enum STGraphicChart {
	WhiteFG(Color.WHITE), LightBlue(new Color(60, 180, 230)), DarkBlue(new Color(3, 35, 75));

	private final Color m_color;

	STGraphicChart(Color color) {
		m_color = color;
	}

	public Color getColor() {
		return m_color;
	}
}
