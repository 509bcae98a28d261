/*
 * Wraps a SoundPool that holds one preloaded clip under key 1. It plays that clip at the volume
 * read from the music stream when the pool was built, and remembers the last stream id so pause
 * and stop act on that stream.
 */
package com.garberia.guandilingqian;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class PlayerServer {

	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundPoolMap;
	/**
	 * Id of the stream most recently started; pause and stop only affect this one.
	 */
	private int streamId = 0;

	private int streamVolume = 10;
    private Context context;
	
	public PlayerServer(Context context) {
		this.context = context;
		initSounds();
	}	

	public void initSounds() {
		
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundPoolMap = new HashMap<Integer, Integer>();

        soundPoolMap.put(1, soundPool.load(getContext(), R.raw.right, 1));
        AudioManager mgr = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
        streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	private Context getContext() {
		
		return context;
	}
	
	public void playSound(int sound) {
	    // Only key 1 is registered, by initSounds.
	    streamId = soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, 0, 1f);
	  }

	public void pause() {
        soundPool.pause(this.streamId);
    }
	
	public void stop() {
        soundPool.stop(this.streamId);
    }
	
	public int getStreamVolume() {
		return streamVolume;
	}

	public void setStreamVolume(int streamVolume) {
		this.streamVolume = streamVolume;
	}
	
	public void release() {
		soundPool.release();
	}
}
