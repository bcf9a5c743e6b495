/*
 * Records microphone audio to AAC files and plays audio from network URIs, local files, asset
 * files and raw PCM through one shared singleton. A single static MediaPlayer is shared by every
 * play method: each one releases or replaces it before starting, and stopPlayer releases it. The
 * static isPlaying and isPlayingNet flags record which kind of source started playback. Completion
 * listeners notify the registered PlayCompleteListener first and then call stopPlayer. The
 * recorder and the volume timer are separate state, torn down together by stopRecorder.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PlayCompleteListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.VolumeListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class SimpleRecordUtil {

	private static SimpleRecordUtil mInstance = null;
	private MediaRecorder mMediaRecorder;
	/**
	 * Static, so every play method and completion callback works on the same player; it is null
	 * whenever nothing has been created or stopPlayer has released it.
	 */
	private static MediaPlayer mMediaPlayer;
	private Context mContext = null;
	/**
	 * Set by the local-file and network play paths and reset by stopPlayer or their own completion
	 * callbacks.
	 */
	public static boolean isPlaying= false;
	public static boolean isPlayingNet= false;
	/**
	 * Recomputed from Config in the constructor, startRecorder and the path-based play methods, so
	 * it follows any later change to the Config values.
	 */
	public static String recPath = Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/" + "audio/";
	private PlayCompleteListener mListener;
	private VolumeListener mVolumeListener = null;
	private File recAudioFile;
	/**
	 * Shared by the recorder and by playPcmFile, so PCM playback assumes 16 kHz, mono, 16-bit
	 * data.
	 */
	private int sampleRateInHz = 16000;


    private SimpleRecordUtil(Context context) {
        mContext = context.getApplicationContext();
        SimpleRecordUtil.recPath = Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/" + "audio/";
    }

	/**
	 * The lock covers both the check and the creation, so concurrent first calls build one
	 * instance; only the application context is kept, not the caller's context.
	 */
	public static SimpleRecordUtil getInstance(Context context) {
		synchronized (SimpleRecordUtil.class) {
			if (mInstance == null) {
				final Context applicationContext = context.getApplicationContext();
				mInstance = new SimpleRecordUtil(applicationContext);
			}
			return mInstance;
		}
	}


	/**
	 * Returns true once a recorder has started, either on the first attempt or on the single
	 * retry, and false if both attempts throw.
	 */
	public boolean startRecorder(String filename) {
		SimpleRecordUtil.recPath = Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/" + "audio/";
		String filePath =  Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/" + "audio/"+ filename;
		File dir = new File(Config.LOCAL_PATH + Config.SHOOTCACHEPATH + "/" + "audio/");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		recAudioFile = new File(filePath);
		if (!recAudioFile.exists()) {
			try {
				recAudioFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// A recorder left from an earlier call is released first so only one holds the microphone.
		if (mMediaRecorder != null) {
			mMediaRecorder.release();
			mMediaRecorder = null;
		}
		mMediaRecorder = new MediaRecorder();
		try {
			// MediaRecorder needs the source set before the output format, and the format set
			// before the encoder and encoder options; prepare must follow setOutputFile.
			mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
			mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			mMediaRecorder.setAudioChannels(1);
			mMediaRecorder.setAudioEncodingBitRate(48000);
			mMediaRecorder.setAudioSamplingRate(sampleRateInHz);
			mMediaRecorder.setOutputFile(filePath);
			mMediaRecorder.prepare();
			mMediaRecorder.start();
			mMediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
				@Override
				public void onInfo(MediaRecorder mr, int what, int extra) {
				}
			});
		} catch (Exception e) {
			Logs.e("mMediaRecorder" + e.getCause());
			e.printStackTrace();
			// On any failure the broken recorder is released and the same configuration is tried
			// once more on a fresh instance.
			if (mMediaRecorder != null) {
				this.mMediaRecorder.release();
				this.mMediaRecorder = null ;
			}
			try {
				this.mMediaRecorder = new MediaRecorder();
				mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
				mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
				mMediaRecorder.setAudioChannels(1);
				mMediaRecorder.setAudioEncodingBitRate(48000);
				mMediaRecorder.setAudioSamplingRate(sampleRateInHz);
				mMediaRecorder.setOutputFile(filePath);
				mMediaRecorder.prepare();
				mMediaRecorder.start();
				mMediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
					@Override
					public void onInfo(MediaRecorder mr, int what, int extra) {
					}
				});
				return true;
			} catch (Exception e1) {
				e1.printStackTrace();
				if (mMediaRecorder != null) {
					mMediaRecorder.release();
					mMediaRecorder = null;
				}
			}
			return false;
		}
		return true;
	}

	private int volume;
	private Timer timer;
	private TimerTask task;
	/**
	 * Samples the recorder's peak amplitude once on a timer thread and hands it to mHandler for
	 * delivery to the VolumeListener.
	 */
	private void getVolume() {
		timer = new Timer();
		task = new TimerTask() {
			@Override
			public void run() {
				if (mMediaRecorder != null) {
					volume = mMediaRecorder.getMaxAmplitude();
					Message m = mHandler.obtainMessage();
					// Scales the amplitude down by 1000; a peak of 16500 becomes 16.
					m.arg1 = volume /1000;
					mHandler.sendMessage(m);
				}
			}
		};
		// This overload of schedule runs the task a single time, 200 ms later, not repeatedly.
		timer.schedule(task, 200);
	}
	/**
	 * Created with no explicit Looper, so messages are handled on the thread that built the
	 * singleton.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (mVolumeListener != null) {
				mVolumeListener.updateVolume(msg.arg1);
			}
		}
	};
	/**
	 * The timer is cancelled before the recorder is torn down; stop can throw, for example when
	 * almost nothing was recorded, so release runs in finally either way.
	 */
	public void stopRecorder() {
		if (timer!=null){
			timer.cancel();
		}
		if (mMediaRecorder != null) {
			try {
				mMediaRecorder.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				mMediaRecorder.release();
				mMediaRecorder = null;
			}
		}
	}

	/**
	 * Returns the duration in milliseconds, or 0 when the URI cannot be opened; the previous
	 * player is stopped and released.
	 */
	public int playNetUri(String url) {
		// Marks network playback before anything else, so the flags switch even when the URI then
		// fails to open.
		isPlayingNet = true;
		isPlaying = false;
		Uri uri = Uri.parse(url);
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
			mMediaPlayer.release();
		}
		// MediaPlayer.create returns an already prepared player, or null if the source cannot be
		// opened.
		mMediaPlayer = MediaPlayer.create(mContext, uri);
		if (mMediaPlayer == null) {
			return 0;
		}
		if (mMediaPlayer != null) {
			mMediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer arg0) {
							isPlayingNet= false;
							if (mListener != null) {
								mListener.playComplete();
							}
							stopPlayer();
						}
					});
		}
		// Duration is read before start, in milliseconds.
		int duration = mMediaPlayer.getDuration();
		mMediaPlayer.start();
		return duration;
	}


	/**
	 * Returns the player's duration in ms, or 1200 when the file is null, missing or empty, or
	 * when setup fails.
	 */
	public int playMicFile(File file) {
		isPlayingNet = false;
		isPlaying= true;

		SimpleRecordUtil.recPath = Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/" + "audio/";
		Uri uri = null;
		int duration = 1200;
		if (file != null) {
			try {
				if (file.exists() && file.length() > 0) {
					uri = Uri.fromFile(file);
					if (mMediaPlayer != null) {
						mMediaPlayer.stop();
						mMediaPlayer.release();
					}
					mMediaPlayer = MediaPlayer.create(mContext, uri);
					mMediaPlayer.start();
					duration = mMediaPlayer.getDuration();
					mMediaPlayer
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer arg0) {
									isPlaying = false;
									if (mListener != null) {
										mListener.playComplete();
									}
									stopPlayer();
								}
							});
				}
			} catch (Exception e) {
				// Only an IllegalStateException leads to one more create-and-start attempt; any
				// error in that attempt is ignored.
				if (e instanceof IllegalStateException) {
					mMediaPlayer = MediaPlayer.create(mContext, uri);
					try {
						mMediaPlayer.start();
						duration = mMediaPlayer.getDuration();
						mMediaPlayer
								.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer arg0) {
										if (mListener != null) {
											mListener.playComplete();
										}
										stopPlayer();
									}
								});
					} catch (Exception e1) {
					}
				}
				e.printStackTrace();
			}
		}
		return duration;
	}


	/**
	 * Streams a raw PCM file through an AudioTrack in blocks of the minimum buffer size, blocking
	 * until the file is played; returns 0 whether or not the file opened.
	 */
	public int playPcmFile(String filePath){
		DataInputStream dis = null;
		try{
			dis = new DataInputStream(new BufferedInputStream(new FileInputStream(filePath)));
		}catch (FileNotFoundException e){
			e.printStackTrace();
			return 0;
		}
		// The minimum buffer size sets both the AudioTrack buffer and the size of each block read.
		int musicLength = AudioTrack.getMinBufferSize(sampleRateInHz, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
		AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, musicLength, AudioTrack.MODE_STREAM);
		byte[] s = new byte[musicLength];
		audioTrack.play();
		// 逐块读取并写入，直到读到不满一块为止
		for (;;){
			int count = 0;
			try {
				while (dis.available() > 0 && count < s.length){
					s[count] = dis.readByte();
					count++;
				}
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			audioTrack.write(s,0,count);
			// A short block marks the end of the file: with a 1280-byte block and a 3000-byte
			// file, the blocks are 1280, 1280 and 440, so the loop ends after the third write. A
			// file that is an exact multiple ends with a zero-byte write.
			if (count != musicLength){
				audioTrack.stop();
				audioTrack.release();
				break;
			}
		}
		try {
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Prepares a temporary player only to read the duration in ms, releasing it in finally; null,
	 * empty or unreadable sources give 0.
	 */
	public int getTime(String audioUri) {
		int duration = 0;
		if (audioUri != null) {
			try {
				if (audioUri.length() > 0) {
					MediaPlayer mediaPlayer = new MediaPlayer();
					try {
						mediaPlayer.setDataSource(audioUri);
						mediaPlayer.prepare();
						duration = mediaPlayer.getDuration();
					} finally {
						mediaPlayer.release();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return duration;
	}

	/**
	 * Plays from a path or URI string; stopPlayer runs first, and the method returns 1200 if the
	 * path is null, empty or fails to play.
	 */
	public int playMicFile(String path) {
		SimpleRecordUtil.recPath = Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/" + "audio/";
		File file = new File(path);
		Logs.e("exists: " + file.exists());
		stopPlayer();
		int duration = 1200;
		if (path != null) {
			try {
				if (!TextUtils.isEmpty(path)) {
					if (mMediaPlayer == null) {
						mMediaPlayer = new MediaPlayer();
					} else {
						mMediaPlayer.stop();
						mMediaPlayer = null;
						mMediaPlayer = new MediaPlayer();
					}
					mMediaPlayer.setDataSource(path);
					mMediaPlayer.prepare();
					mMediaPlayer.start();
					duration = mMediaPlayer.getDuration();
					mMediaPlayer
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer arg0) {
									if (mListener != null) {
										mListener.playComplete();
									}
									stopPlayer();
								}
							});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return duration;
	}


	// 播放 assets 目录下的音频文件
	public int playMicFile(String assetFile, Context context) {
		// Plays an asset through its file descriptor; returns its duration in ms, or 1200 when the
		// name is null or empty or setup fails.
		int duration = 1200;
		if (assetFile != null) {
			try {
				if (assetFile.length() > 0) {
					stopPlayer();
					mMediaPlayer = new MediaPlayer();
					AssetManager assetMag = context.getAssets();
					// openFd works only for assets stored uncompressed in the package; otherwise
					// it throws and the default 1200 is returned.
					AssetFileDescriptor fileDescriptor = assetMag.openFd(assetFile);
					try {
						mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
					} finally {
						// Closing the descriptor straight after setDataSource is fine because the
						// player has already taken what it needs.
						fileDescriptor.close();
					}
					mMediaPlayer.prepare();
					mMediaPlayer.start();
					duration = mMediaPlayer.getDuration();
					mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer arg0) {
									if (mListener != null) {
										mListener.playComplete();
									}
									stopPlayer();
								}
							});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return duration;
	}

	// 播放 assets 目录下的音频文件
	public int playMicAssetFile(String assetFile, Context context) {
		// Same steps as the two-argument playMicFile above, including the 1200 default.
		int duration = 1200;
		if (assetFile != null) {
			try {
				if (assetFile.length() > 0) {
					stopPlayer();
					mMediaPlayer = new MediaPlayer();
					AssetManager assetMag = context.getAssets();
					AssetFileDescriptor fileDescriptor = assetMag.openFd(assetFile);
					try {
						mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
					} finally {
						fileDescriptor.close();
					}
					mMediaPlayer.prepare();
					mMediaPlayer.start();
					duration = mMediaPlayer.getDuration();
					mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer arg0) {
									if (mListener != null) {
										mListener.playComplete();
									}
									stopPlayer();
								}
							});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return duration;
	}

	/**
	 * Clears both flags and releases the shared player; if stop throws, the player is not released
	 * and the field stays set.
	 */
	public void stopPlayer() {
		isPlayingNet = false;
		isPlaying= false;
		if (mMediaPlayer != null) {
			try {
				mMediaPlayer.stop();
				mMediaPlayer.release();
				mMediaPlayer = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Keeps the player and its position so startPlayer can resume it; does nothing once stopPlayer
	 * has released it.
	 */
	public void pausePlayer() {
		if (mMediaPlayer != null) {
			try {
				mMediaPlayer.pause();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void startPlayer() {
		if (mMediaPlayer != null) {
			try {
				mMediaPlayer.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The listener is called when any of the play methods reaches the end of its source, before
	 * the player is released.
	 */
	public void setPlayCompleteListener(PlayCompleteListener listener) {
		this.mListener = listener;
	}

	public void setVolumeListener(VolumeListener volumeListener) {
		this.mVolumeListener = volumeListener;
	}
}
