/*
 * Runnable that cycles three text frames with one, two and three dots into the owner's tipView.
 * Each run shows one frame and reposts itself on the owner's handler after 500 ms, until the owner
 * removes it.
 */
package com.elrara.apps.babyeat.scroll.loading;

class LoadingDotsAnimator implements Runnable{
	String[] frames;
    int frameIndex;
    
    final LoadingTipView owner;
    LoadingDotsAnimator(LoadingTipView	owner){
    	this.owner = owner;
        this.frames = new String[]{"正在加载.  ", "正在加载.. ", "正在加载..."};
        this.frameIndex = 0;
    }
    
    @Override
    public void run() {
        // At index 3, 3 - 3 gives 0, so the frames loop 0, 1, 2, 0 and so on.
        if (frameIndex >= frames.length) {
            frameIndex = frames.length - frameIndex;
        }
        owner.tipView.setText(frames[frameIndex]);
        ++frameIndex;
        owner.handler.postDelayed(this, 500);
    }
}
