/*
 * Runs a countdown live wallpaper on AndEngine: a 480x800 camera shows a repeating background, a
 * title line, a countdown line and two firework particle systems. Settings live in the "livepref"
 * shared preferences. updateValue copies them into fields and resets the texts when the scene
 * loads, when the wallpaper resumes and when any preference changes. A per-frame update handler
 * reads endTime, countBy and showingAnimation to redraw the remaining time. It attaches the
 * fireworks only after the target time has passed and animation is on. checkSum, set in
 * onLoadEngine, picks the title text.
 */
package net.quanotra.bc;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.view.MotionEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * 倒数时钟动态壁纸
 */
public class LiveWallpaperService extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	// ===========================================================
    // Constants
    // ===========================================================

    private static final float CAMERA_WIDTH = 480;
    private static final float CAMERA_HEIGHT = 800;
    
    
    // ===========================================================
    // Fields
    // ===========================================================
    
	private EngineOptions.ScreenOrientation mScreenOrientation;
	
	private RepeatingSpriteBackground mBackground;
	private BitmapTextureAtlas mTexture;
	private TextureRegion mParticleTextureRegion;
	
    private ITexture mFontTexture;
    private Font mFont;
    private Font mPlokFont; //仿Plok字体
    private BitmapTextureAtlas mPlokFontTexture;
    private ParticleSystem fireworks1;
    private ParticleSystem fireworks2;
    
    
    private ChangeableText bcTitleText; //文字标题
    private ChangeableText bcText; //倒计时文字
    private String endTitle; //结束标题
    /**
     * Target instant in epoch milliseconds from the "deadtime" preference, or -1 when it fails to
     * parse, which makes the countdown read as already over.
     */
    private long endTime; //结束时间
    private boolean showingAnimation = false; //显示动画
    
    private Scene scene;
    /**
     * Display precision from "countby": 2 shows milliseconds, 1 seconds, 0 minutes; any other
     * value leaves the countdown text unchanged.
     */
    private int countBy;
    /**
     * Set true only in onLoadEngine when the computed hash matches the stored string; while false,
     * updateValue shows a warning in place of the title.
     */
    private boolean checkSum = false;
    
	@Override
	public Engine onLoadEngine() {
		try {
			// Joins the package name and the WAPS_ID metadata value, encodes them with Des2 under
			// a fixed key and compares the result with a stored string. Any exception, such as
			// absent metadata, leaves checkSum false.
			ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(),  PackageManager.GET_META_DATA);  
	
			String waps_id = (String) ai.metaData.get("WAPS_ID");
			String enstring = getPackageName()+"|"+waps_id;
			String hash = Des2.encode("livewall", enstring);
			if(hash.trim().equals("92Dm3utHCFwAPfM0brDAUtsIEUYKmR5l03/xpe3P/1edTQAGhmBD5cDcNmeJ8boRnbtItQ9KHlQ=")){
				checkSum = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		SharedPreferences settings = getSharedPreferences("livepref", MODE_PRIVATE);
		
		// Listening here lets edits made in SettingActivity, which writes to the same "livepref"
		// store, reach updateValue.
		settings.registerOnSharedPreferenceChangeListener(this);
		
		// FillResolutionPolicy stretches the fixed 480x800 camera over the whole surface, so every
		// position below is in that coordinate space.
		return new Engine(new EngineOptions(true, this.mScreenOrientation, new FillResolutionPolicy(), new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT)));
	}

	@Override
	public void onLoadResources() {
		this.mTexture = new BitmapTextureAtlas(512, 512);
		
		this.mParticleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "particle_point.png", 0, 0);
		mBackground = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.mEngine.getTextureManager(), new AssetBitmapTextureAtlasSource(this, "bggame.jpg"));
		this.getEngine().getTextureManager().loadTexture(this.mTexture);
		
		// 初始化字体
        this.mPlokFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mPlokFont = FontFactory.createFromAsset(this.mPlokFontTexture, this, "Plok.ttf", 26, true, 0xff360018);
		mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, true, 0xff360018);
        // Font atlases go to the texture manager and the fonts to the font manager before any text
        // using them is drawn.
        this.mEngine.getTextureManager().loadTextures(this.mFontTexture,this.mPlokFontTexture);
        this.mEngine.getFontManager().loadFont(this.mFont);
        this.mEngine.getFontManager().loadFont(this.mPlokFont);

	}

	@Override
	public Scene onLoadScene() {
		scene = new Scene();
		scene.setBackground(this.mBackground);
		// Emitter at (200,200) spawns 500 particles per second, minimum and maximum alike, with at
		// most 100 alive at once; GL_ONE as destination factor makes overlapping particles add up
		// in brightness.
		fireworks1 = new ParticleSystem(new PointParticleEmitter(200, 200), 500, 500, 100, this.mParticleTextureRegion);
        fireworks1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        // Speed around 200, a downward pull of 100, random spin, and a colour from red to orange,
        // since green ranges 0 to 0.5 and blue stays 0.
        fireworks1.addParticleInitializer(new CircleVelocityInitializer(200, 0));
        fireworks1.addParticleInitializer(new AccelerationInitializer(0, 100));
        fireworks1.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        fireworks1.addParticleInitializer(new ColorInitializer(1, 1, 0, 0.5f, 0, 0));
        // Particles grow from 0.5 to 1.0 over their 3.5 second life and fade out during the last
        // second.
        fireworks1.addParticleModifier(new ScaleModifier(0.5f,1.0f, 0.0f, 3.5f));
        fireworks1.addParticleModifier(new ExpireModifier(3.5f));
        fireworks1.addParticleModifier(new AlphaModifier(1, 0, 2.5f, 3.5f));
        
        // Second burst point at (280,500), with the same setup but a 3 second life.
        fireworks2 = new ParticleSystem(new PointParticleEmitter(280, 500), 500, 500, 100, this.mParticleTextureRegion);
        fireworks2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        fireworks2.addParticleInitializer(new CircleVelocityInitializer(200, 0));
        fireworks2.addParticleInitializer(new AccelerationInitializer(0, 100));
        fireworks2.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        fireworks2.addParticleInitializer(new ColorInitializer(1, 1, 0, 0.5f, 0, 0));
        fireworks2.addParticleModifier(new ScaleModifier(0.5f,1.0f, 0.0f, 3.0f));
        
        fireworks2.addParticleModifier(new ExpireModifier(3.0f));
        fireworks2.addParticleModifier(new AlphaModifier(1, 0, 2.5f, 3.0f));
		
		   // 标题文字
        bcTitleText = new ChangeableText(10, 490, this.mFont, "00000000000000000000");
        bcText = new ChangeableText(0, 540, this.mPlokFont, "0000000000000000000000");
        
        
		
		
		scene.attachChild(bcText);
		scene.attachChild(bcTitleText);
		
		SharedPreferences settings = getSharedPreferences("livepref", MODE_PRIVATE);
		
		// Runs only after both texts exist, since updateValue writes to and measures them.
		updateValue(settings);
		//初始化倒计时界面刷新程序
		IUpdateHandler doBackCount = new IUpdateHandler() {
            @Override
            public void onUpdate(final float pSecondsElapsed) {
            	// Remaining time is recomputed each frame from the wall clock, so a changed
            	// endTime shows on the next frame.
            	long msleft = endTime - (new Date()).getTime();
            	if(msleft>0){
            		int day,hour,minute,sec,msec;
            		// Example: msleft 90061001 gives day 1, remainder 3661001 for hour 1, 61001
            		// for minute 1, 1001 for sec 1, and msec 1.
            		day = (int)(msleft/24/60/60/1000);
            		hour = (int)((msleft%(24*60*60*1000)) / 3600000);
            		minute = (int)(msleft % 3600000)/60000;
            		sec = (int)(msleft % 60000)/1000;
            		msec = (int)(msleft % 1000); //毫秒
            		
            		if(countBy == 2){
            			bcText.setText(String.format("%03d %02d:%02d:%02d %03d", day,hour,minute,sec,msec));
            		}else if(countBy == 1){
            			bcText.setText(String.format("%03d %02d:%02d:%02d", day,hour,minute,sec));
            		}else if (countBy == 0){
            			bcText.setText(String.format("%03d %02d:%02d", day,hour,minute));
            		}
            		
            		// While time remains, any attached fireworks are removed, which covers a
            		// deadline moved into the future after the show began.
            		if(scene.getChildIndex(fireworks1) >=0){
            			scene.detachChild(fireworks1);
            			scene.detachChild(fireworks2);
            		}
            	}else {
            		if(countBy == 2){
            			bcText.setText("000 00:00:00 000");
            		}else if(countBy == 1){
            			bcText.setText("000 00:00:00");
            		}else if(countBy == 0){
            			bcText.setText("000 00:00");
            		}
            		// Attaching runs in a posted runnable, and the getChildIndex check stops a
            		// second attach on later frames. Since this runs each frame, switching
            		// showanimation off removes the fireworks.
            		scene.postRunnable(new Runnable() {
						
						@Override
						public void run() {
							if(scene.getChildIndex(fireworks1) < 0){
			            		
								if(showingAnimation){
									scene.attachChild(fireworks1);
				        	        scene.attachChild(fireworks2);
								}
								
			            	}else if(!showingAnimation){
			            		scene.detachChild(fireworks1);
		        	        	scene.detachChild(fireworks2);
			            	}
						}
           
            		});
            		
            	}
            }
            @Override
            public void reset() {

            }
        };
        scene.registerUpdateHandler(doBackCount);
		settings.registerOnSharedPreferenceChangeListener(this);
		
		return scene;
	}
	
	//根据时间字符串获得对应的毫秒时间，解析失败返回 -1
	private long getDoneMSeconds(String dateText)
	{
		// Callers get -1 for any text that does not match the pattern.
		long time = -1;
		
		// Same pattern SettingActivity checks before saving, parsed in the device's default time
		// zone.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		try {
			time = formatter.parse(dateText).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return time;
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	public void serviceTouchEvent(MotionEvent pTouchEvent) {

	}

	@Override
	public void onPauseGame() {

	}

	@Override
	public void onResumeGame() {
		SharedPreferences settings = getSharedPreferences("livepref", MODE_PRIVATE);
		// Rereads every setting, so changes made while paused appear on return.
		updateValue(settings);
	}

	@Override
	public void onUnloadResources() {

	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs,
			String key) {
		// Ignores the key given and reloads all settings, so each change refreshes every field.
		SharedPreferences settings = getSharedPreferences("livepref", MODE_PRIVATE);
        updateValue(settings);
	}
	/**
	 * 根据设置状态更新各种变量的值
	 * @param settings SharedPreference对象
	 */
	private void updateValue(SharedPreferences settings){
		endTitle = settings.getString("name", "您的倒计时");
		showingAnimation = settings.getBoolean("showanimation", false);
		endTime = getDoneMSeconds(settings.getString("deadtime", "2012-01-23 00:00:00"));
		// The "countby" string is parsed as an int; a non-numeric value throws
		// NumberFormatException.
		countBy = Integer.parseInt(settings.getString("countby", "2"));
		if(!checkSum){
			bcTitleText.setText("对不起，您安装的软件\n似乎已被非法修改");
		}else {
			bcTitleText.setText("距离 "+endTitle+" 还剩");
		}
		
		// Resets the countdown to zeros of the chosen width so the width measured below matches
		// what the handler draws.
		if(countBy == 2){
			bcText.setText("000 00:00:00 000");
		}else if(countBy == 1){
			bcText.setText("000 00:00:00");
		}else if(countBy == 0){
			bcText.setText("000 00:00");
		}
		
		// Right-aligns both texts 10 pixels from the right edge; a 300 pixel wide text lands at x
		// 170. Must follow setText, since the width depends on the text.
		bcTitleText.setPosition(CAMERA_WIDTH-bcTitleText.getWidth()-10, bcTitleText.getY());
		bcText.setPosition(CAMERA_WIDTH-bcText.getWidth()-10, bcText.getY());
	}

}
