/*
 * Unlike AndEngine's engine, which updates on its own thread, this one ignores its options and
 * ticks the scene from the main looper every 16 ms.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Stand-in for AndEngine's engine: once started, it updates the scene about every 1/60 s on the
 * main looper. It renders nothing.
 */
public class Engine implements Runnable {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private Scene mScene;
	private long mLastTick;

	public Engine(final EngineOptions pEngineOptions) {
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void start() {
		this.mLastTick = SystemClock.uptimeMillis();
		this.mHandler.postDelayed(this, 16);
	}

	public void stop() {
		this.mHandler.removeCallbacks(this);
	}

	@Override
	public void run() {
		final long now = SystemClock.uptimeMillis();
		this.mScene.onUpdate((now - this.mLastTick) / 1000f);
		this.mLastTick = now;
		this.mHandler.postDelayed(this, 16);
	}
}
