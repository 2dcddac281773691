/*
 * Loads a fixed set of sound effects as audio clips when the class initializes, and registers each
 * clip that loads in a shared list so that all of them can be stopped together. Playback and
 * looping each start on a new thread. Only the instance play method checks the options menu sound
 * flag.
 */
package com.raldeza;

import com.menu.OptionsMenu;

import java.applet.Applet;
import java.applet.AudioClip;
import java.util.ArrayList;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;

public class Sound {

	/**
	 * Must be declared above the sound fields, because static initializers run in order and each
	 * constructor adds to this list.
	 */
	public static ArrayList<Sound> sounds = new ArrayList<Sound>();

	public static Sound music = new Sound("/music/background.wav");
	public static Sound death = new Sound("/music/death.wav");
	public static Sound hurt = new Sound("/music/hurt.wav");
	public static Sound loot = new Sound("/music/loot.wav");
	public static Sound heal = new Sound("/music/heal.wav");
	public static Sound pewpew = new Sound("/music/pewpew.wav");
	public static Sound slash = new Sound("/music/slash.wav");
	
	private AudioClip clip;

	protected Sound(String location) {
		try {
			clip = Applet.newAudioClip(Sound.class.getResource(location));
			// Reached only if creating the clip did not throw, so sounds that fail to load stay
			// out of the list.
			sounds.add(this);
			System.out.println("Loaded Sound: " + location);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void setVolume(float value) {

		for (Mixer.Info info : AudioSystem.getMixerInfo()) {

			Mixer mixer = AudioSystem.getMixer(info);
			try {
				// If opening fails, the stack trace is printed and the mixer's lines are still
				// walked.
				mixer.open();
			} catch (LineUnavailableException e) {
				e.printStackTrace();
			}

			for (Line.Info lineinfo : mixer.getTargetLineInfo()) {
				try {
					Line line = mixer.getLine(lineinfo);

					// Lines that are not clips are opened only long enough to set their volume
					// control, then closed.
					if (!(line instanceof Clip)) {

						line.open();
						if (line.isControlSupported(FloatControl.Type.VOLUME)) {
							FloatControl volctrl = (FloatControl) line.getControl(FloatControl.Type.VOLUME);
							volctrl.setValue(value);
						}
						line.close();
					}

				} catch (LineUnavailableException e) {
					e.printStackTrace();
				}

			}
			mixer.close();
		}
	}
	
	public static void init() {
		
	}

	public static void stopAll() {
		for(Sound s : sounds) s.clip.stop();
	}
	
	public void play() {
		if(!OptionsMenu.sound) return;
		try {
			new Thread() {
				public void run() {
					clip.play();

				}
			}.start();

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void loop() {
		try {
			new Thread() {
				public void run() {
					clip.loop();
				}
			}.start();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		clip.stop();
	}

	/**
	 * Builds a new clip on every call and never adds it to the list, so stopAll cannot stop it.
	 */
	public static void play(String location) {
		try {
			new Thread() {
				public void run() {
					AudioClip clip = Applet.newAudioClip(Sound.class.getResource(location));
					clip.play();
				}
			}.start();

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
