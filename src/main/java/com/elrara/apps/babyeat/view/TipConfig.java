package com.elrara.apps.babyeat.view;

/**
 * Optional settings for one tip state; null fields and icon -1 mean keep the defaults.
 */
public class TipConfig {
	private String title;
	private TipAction action;
	private String subtitle;
	private String footer;
	/**
	 * -1 marks no custom icon; PageTipsView checks for it.
	 */
	private int icon = -1;

	/**
	 * @return the title
	 */
	final String getTitle() {
		return title;
	}

	/**
	 * @return the action
	 */
	final TipAction getAction() {
		return action;
	}

	/**
	 * @param action
	 *            the action to set
	 */
	void setAction(TipAction action) {
		this.action = action;
	}

	/**
	 * @return the subtitle
	 */
	final String getSubtitle() {
		return subtitle;
	}

	/**
	 * @param subtitle
	 *            the subtitle to set
	 */
	void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * @return the footer
	 */
	final String getFooter() {
		return footer;
	}

	/**
	 * @return the icon
	 */
	final int getIcon() {
		return icon;
	}

	/**
	 * @param icon
	 *            the icon to set
	 */
	void setIcon(int icon) {
		this.icon = icon;
	}
}
