package org.anddev.andengine.extension.ui.livewallpaper;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine's live wallpaper service: a plain Service that loads the engine, its
 * resources and scene when created and runs it until destroyed. Nothing is rendered.
 */
public abstract class BaseLiveWallpaperService extends Service {

	protected Engine mEngine;

	public Engine getEngine() {
		return this.mEngine;
	}

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public abstract void serviceTouchEvent(MotionEvent pTouchEvent);

	public abstract void onPauseGame();

	public abstract void onResumeGame();

	public abstract void onUnloadResources();

	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngine = this.onLoadEngine();
		this.onLoadResources();
		this.mEngine.setScene(this.onLoadScene());
		this.onLoadComplete();
		this.onResumeGame();
		this.mEngine.start();
	}

	@Override
	public void onDestroy() {
		this.mEngine.stop();
		this.onPauseGame();
		this.onUnloadResources();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent pIntent) {
		return null;
	}
}
