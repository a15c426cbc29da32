package com.elrara.apps.babyeat.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.babyeat.R;

/**
 * Wrapper around an included page-tips layout showing empty, error and retry states.
 */
public class PageTipsView {

	private View rootView;

	private Button actionButton;
	private ImageView iconView;
	private TextView titleView;
	private TextView messageView;
	private View retryLayout;
	private ImageView retryIcon;

	private TipConfig emptyTip = new TipConfig();
	private TipConfig errorTip = new TipConfig();

	/**
	 * Any lookup failure, for example a null retry container, is rethrown as a generic Exception.
	 */
	public PageTipsView(View root) throws Exception {
		this.rootView = root;
		try {
			actionButton = (Button) this.rootView
					.findViewById(R.id.action_btn);
			iconView = (ImageView) this.rootView
					.findViewById(R.id.icon_container);
			titleView = (TextView) this.rootView
					.findViewById(R.id.title);
			messageView = (TextView) this.rootView
					.findViewById(R.id.message);
			retryLayout = this.rootView
					.findViewById(R.id.retry_container);
			retryIcon = (ImageView) retryLayout
					.findViewById(R.id.retry_icon);
		} catch (Exception e) {
			throw new Exception(
					"the view is not inflate from R.layout.layout_include_page_data_tips");
		}

		// Starts hidden with only icon and title enabled.
		resetViews();
	}

	private void resetViews() {
		actionButton.setVisibility(View.GONE);
		iconView.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		messageView.setVisibility(View.GONE);
		retryLayout.setVisibility(View.GONE);
		hide();
	}

	private void setActionListener(TipAction action) {
		actionButton.setOnClickListener(new ActionClickListener(this, action));
	}

	public void hide() {
		hideRetry();
		rootView.setVisibility(View.GONE);
	}

	/**
	 * Stored as the title text, which replaces the default title in showEmpty.
	 */
	public void setEmptyTitle(String emptyTitle) {
		emptyTip.setTitleText(emptyTitle);
	}

	public void setErrorTitle(String errorTitle) {
		errorTip.setTitleText(errorTitle);
	}

	public void setErrorIcon(int icon) {
		errorTip.setIcon(icon);
	}

	public void setErrorAction(TipAction action) {
		errorTip.setAction(action);
	}

	/**
	 * Defaults are set first, then overridden by any configured values; nothing here sets the
	 * empty action text, message or icon, so those stay at their defaults.
	 */
	public void showEmpty() {
		hideRetry();
		rootView.setVisibility(View.VISIBLE);
		iconView.setImageResource(R.drawable.image_empty_page);
		titleView.setText(rootView.getContext().getString(R.string.empty_tip));
		if (null != emptyTip.getActionText()) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText(emptyTip.getActionText());
		}
		// The action, not its text, decides button visibility: a text without an action still
		// ends hidden.
		if (null != emptyTip.getAction()) {
			actionButton.setVisibility(View.VISIBLE);
			setActionListener(emptyTip.getAction());
		} else {
			actionButton.setVisibility(View.GONE);
		}
		if (null != emptyTip.getTitleText()) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(emptyTip.getTitleText());
		}
		if (null != emptyTip.getMessage()) {
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(emptyTip.getMessage());
		}
		// -1 means no custom icon.
		if (emptyTip.getIcon() != -1) {
			iconView.setVisibility(View.VISIBLE);
			iconView.setImageResource(emptyTip.getIcon());
		}
	}

	/**
	 * Same override pattern as showEmpty; the message is not used for errors.
	 */
	public void showError() {
		hideRetry();
		rootView.setVisibility(View.VISIBLE);
		iconView.setImageResource(R.drawable.image_error_page);
		titleView.setText(rootView.getContext().getString(R.string.error_tip));
		if (null != errorTip.getActionText()) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText(errorTip.getActionText());
		}
		if (errorTip.getIcon() != -1) {
			iconView.setVisibility(View.VISIBLE);
			iconView.setImageResource(errorTip.getIcon());
		}
		if (null != errorTip.getTitleText()) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(errorTip.getTitleText());
		}
		// Checked after the action text, so a missing action hides the button even when a text was set.
		if (null != errorTip.getAction()) {
			actionButton.setVisibility(View.VISIBLE);
			setActionListener(errorTip.getAction());
		} else {
			actionButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Keeps any empty or error content under the retry layout, which covers it and takes its taps.
	 */
	public void showRetry() {

		rootView.setVisibility(View.VISIBLE);
		retryLayout.setVisibility(View.VISIBLE);
		retryLayout.setOnClickListener(new RetryClickListener(this));
	}

	/**
	 * Also stops any animation on the retry icon.
	 */
	private void hideRetry() {
		retryLayout.setVisibility(View.GONE);
		retryIcon.clearAnimation();
	}

}
