package com.elrara.apps.babyeat.view;

/**
 * Optional settings for one tip state; null fields and icon -1 mean keep the defaults.
 */
public class TipConfig {
	private String actionText;
	private TipAction action;
	private String titleText;
	private String message;
	/**
	 * -1 marks no custom icon; PageTipsView checks for it.
	 */
	private int icon = -1;

	/**
	 * @return the action button's text
	 */
	final String getActionText() {
		return actionText;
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
	 * @return the title text
	 */
	final String getTitleText() {
		return titleText;
	}

	/**
	 * @param titleText
	 *            the title text to set
	 */
	void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	/**
	 * @return the message
	 */
	final String getMessage() {
		return message;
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
