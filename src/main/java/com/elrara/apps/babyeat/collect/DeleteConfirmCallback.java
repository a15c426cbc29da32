/*
 * When the dialog's negative button is chosen, deletes the favourite at the captured grid
 * position, shows the empty tip if none are left, and redraws the grid. The positive button does
 * nothing.
 */
package com.elrara.apps.babyeat.collect;

import com.elrara.apps.babyeat.dialog.ConfirmListener;

class DeleteConfirmCallback implements ConfirmListener {

	final ItemLongClickListener parent;
	final int position;

	DeleteConfirmCallback(ItemLongClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onPositive() {
	}

	@Override
	public void onNegative() {
		// 移除单条收藏记录
		parent.activity.store.removeEntry(parent.activity.briefs.get(position));
		// 更新空状态
		if (parent.activity.briefs.isEmpty()) {
			parent.activity.emptyState.showEmpty();
		}
		// 刷新列表
		parent.activity.gridAdapter.notifyDataSetChanged();
	}
}
