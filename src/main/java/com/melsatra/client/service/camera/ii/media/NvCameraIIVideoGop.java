/*
 * Collects the frames of one group of pictures in a TreeMap keyed by frame index, so iteration and
 * first/last lookups run in index order. Frames arrive through addFrame, which drops duplicates
 * and frames older than a leading key frame. isComplete then needs at least gopSize entries that
 * all report done. errorConcealment fills unfinished slots with the nearest earlier finished
 * frame, and getLiveTime measures age from construction.
 */
package com.melsatra.client.service.camera.ii.media;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class NvCameraIIVideoGop {
	/**
	 * Sorted by frame index, so the lowest entry is the one checked as the gop's key frame.
	 */
	private TreeMap<Integer, NvCameraIIVideoFrame> frames = new TreeMap<Integer, NvCameraIIVideoFrame>();
	private long createTime = 0;
	private int gopSize = 0;
	
	public NvCameraIIVideoGop(int gopSize) {
		this.gopSize = gopSize;
		this.createTime = System.currentTimeMillis();
	}
	
	public long getLiveTime() {
		return (System.currentTimeMillis() - this.createTime);
	}
	
	public int getGopSize() {
		return gopSize;
	}

	public void setGopSize(int gopSize) {
		this.gopSize = gopSize;
	}

	synchronized public void addFrame(NvCameraIIVideoFrame frame) {
		// A frame already stored under the same index is ignored, so the first copy wins.
		if (true == this.frames.containsKey(frame.getFrameIndex())) {
			return;
		}
		
		if (this.frames.size() > 0) {
			NvCameraIIVideoFrame keyframe = this.frames.get(this.frames.firstKey());
			// An earlier index is rejected only when the lowest stored frame is a key frame. With
			// key frame 100 at the head, frame 98 is dropped. Without a key frame at the head,
			// frame 98 would become the new first entry.
			if (true == keyframe.isKeyFrame() && frame.getFrameIndex() < keyframe.getFrameIndex()) {
				System.out.printf("The Key frame index(%d) is less than the new frame(%d), something wrong occurs\n", keyframe.getFrameIndex(), frame.getFrameIndex());
				return;
			}
		}
		this.frames.put(frame.getFrameIndex(), frame);
	}

	synchronized public NvCameraIIVideoFrame getFrame(int index) {
		if (this.frames.containsKey(index)) {
			return this.frames.get(index);
		}
		return null;
	}
	
	public void reset() {
		this.frames.clear();
	}
	
	/**
	 * Returns -1 for an empty map, and toString shows that value as the first index.
	 */
	public int getFirstFrameIndex() {
		if (this.frames.size() <= 0) {
			return -1;
		} else {
			return this.frames.firstKey();
		}
	}
	
	public int getLastFrameIndex() {
		if (this.frames.size() <= 0) {
			return -1;
		} else {
			return this.frames.lastKey();
		}
	}
	
	synchronized public NvCameraIIVideoFrame[] getFrames() {
		List<NvCameraIIVideoFrame>ret = new ArrayList<NvCameraIIVideoFrame>();
		Set<Integer> timeSet = frames.keySet();
		for (Integer key : timeSet) {
			ret.add(this.frames.get(key));
		}
		return ret.toArray(new NvCameraIIVideoFrame[0]);
	}
	
	synchronized public boolean isComplete() {
		// Size is checked first, so a gop with fewer than gopSize entries is incomplete even if
		// every stored frame is done.
		if (this.frames.size() < this.gopSize) {
			return false;
		}

		NvCameraIIVideoFrame[] frames = this.getFrames();
		for (NvCameraIIVideoFrame frame : frames) {
			if (false == frame.isDone()) {
				return false;
			}
		}
		
		return true;
	}
	
	public int getCompleteFrameCount() {
		int ret = 0;
		Set<Integer> timeSet = frames.keySet();
		for (Integer key : timeSet) {
			if (true == this.frames.get(key).isDone()) {
				ret++;
			}
		}
		return ret;
	}
	
	public String toString() {
		int first = this.getFirstFrameIndex();
		int cnt = this.getCompleteFrameCount();
		return String.format("[%d - %d, (%d,%d,%d)]", 
				first, first + gopSize, this.getLastFrameIndex(), this.gopSize, this.frames.size(), cnt);
	}
	
	synchronized public void removeFrame() {
		
	}
	
	/*
	 * Replaces every unfinished frame with the last finished frame before it,
	 * provided the gop starts with a finished key frame. Returns the number of replaced frames.
	 */
	synchronized public int errorConcealment() {
		if (this.frames.size() == 0) {
			return 0;
		}

		NvCameraIIVideoFrame frame = this.frames.get(this.frames.firstKey());
		// Concealment needs a finished key frame at the head, so the loop always has an earlier
		// finished frame to copy from. Otherwise nothing is replaced and 0 is returned.
		if (false == frame.isKeyFrame() || false == frame.isDone()) {
			return 0;
		}

		NvCameraIIVideoFrame last = null;
		int ret = 0;
		Set<Integer> timeSet = frames.keySet();
		for (Integer key : timeSet) {
			frame = this.frames.get(key);
			if (true == frame.isDone()) {
				last = frame;
				continue;
			}
			ret++;
			// Overwriting an existing key is not a structural change, so the keySet loop carries
			// on. For indexes 10 (done), 11, 12 (done) and 13, slots 11 and 13 end up holding
			// frames 10 and 12, and 2 is returned.
			this.frames.put(key, last);
		}
		
		return ret;
	}
	
	/**
	 * Prints TreeMap ordering for sample keys: first 2 with value 4, last 14444 with value 3, then
	 * the keys 2, 432, 3100 and 14444.
	 */
	public static void main(String[] args) {
		
		TreeMap<Integer, Integer> map = new TreeMap<Integer, Integer>();
		map.put(3100, 1);
		map.put(432, 2);
		map.put(14444, 3);
		map.put(2, 4);
		int firstKey = map.firstKey();
		int firstValue = map.get(firstKey);
		System.out.println(String.format("first: %d, %d", firstKey, firstValue));
		
		int lastKey = map.lastKey();
		int lastValue = map.get(lastKey);
		System.out.println(String.format("last: %d, %d", lastKey, lastValue));
		
		System.out.println("List");
		Set<Integer> iter = map.keySet();
		for (Integer key : iter) {
			System.out.println(key);
		}
	}

}
