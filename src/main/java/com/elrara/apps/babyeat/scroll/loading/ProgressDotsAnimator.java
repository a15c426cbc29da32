/*
 * Dots animator for ProgressFooter. It writes one of three frames to the owner's textView every
 * 500 ms through the owner's handler. ProgressFooter reads the running flag to avoid starting a
 * second chain and clears it when it stops the task.
 */
package com.elrara.apps.babyeat.scroll.loading;

class ProgressDotsAnimator implements Runnable{
	
	private String[] frames;
    private int frameIndex;
    public boolean running;
    
    final ProgressFooter owner;
    ProgressDotsAnimator(ProgressFooter owner){
    	this.owner=owner;
    	frames = new String[]{"正在加载.  ", "正在加载.. ", "正在加载..."};
        frameIndex = 0;
        running = false;
    }
    
	@Override
	public void run() {//循环遍历
		// Set on every frame; only ProgressFooter.stopDots sets it back to false.
		running = true;
        if (frameIndex >= frames.length) {
            // Wraps the index from 3 back to 0. frameIndex is never reset, so a restart continues
            // from the last frame shown.
            frameIndex = frames.length - frameIndex;
        }
        owner.textView.setText(frames[frameIndex]);
        ++frameIndex;
        owner.handler.postDelayed(this, 500);
	}
}
