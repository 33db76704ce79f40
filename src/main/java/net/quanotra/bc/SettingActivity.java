/*
 * Preference screen editing the "livepref" store that the wallpaper service listens to, above an
 * ad bar. Turning on showanimation is accepted only once the "unlocked" flag is set. Otherwise a
 * dialog offers free points or spending 50 points, and a successful spend sets the flag through
 * unlockCallback. A deadtime value is saved only if it parses with the pattern the service uses.
 */
package net.quanotra.bc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.waps.AdView;
import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class SettingActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {
	
	protected static final String PREFS_NAME = "livepref";
	/**
	 * Sets "unlocked" after points are spent; it does not switch the animation on, so the user
	 * toggles the preference again afterwards.
	 */
	private UpdatePointsNotifier unlockCallback =   new UpdatePointsNotifier() {
   		@Override    
   		public void getUpdatePoints(String currencyName, int pointTotal) {   
   			// Hands the result to the UI thread before committing the flag and showing a Toast.
   			runOnUiThread(new Runnable() {  
   				public void run() {   
   					SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
   					SharedPreferences.Editor editor = settings.edit();
   					editor.putBoolean("unlocked", true);
   					editor.commit();
   					Toast.makeText(SettingActivity.this, "已解锁", Toast.LENGTH_SHORT).show();   
   				}   
   			}); 
   		}    

   		
   		@Override    
   		public void getUpdatePointsFailed(String error) { 	
   			runOnUiThread(new Runnable() {  
   				public void run() {   
   					Toast.makeText(SettingActivity.this, "获取积分失败，原因:" + error, Toast.LENGTH_SHORT).show();   
   				}   
   			}); 
   		}     
   	}; 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        AppConnect.getInstance(this);
        // Must precede addPreferencesFromResource so the preferences bind to "livepref" and not
        // the default store.
        getPreferenceManager().setSharedPreferencesName(PREFS_NAME);
        addPreferencesFromResource(R.xml.settings);
        // Only these two keys pass through onPreferenceChange; other settings save with no check.
        findPreference("showanimation").setOnPreferenceChangeListener(this);
        findPreference("deadtime").setOnPreferenceChangeListener(this);
        
        this.setContentView(R.layout.main);
        
        LinearLayout layout=findViewById(R.id.AdLinearLayout);     
        AdView adView=new AdView(this,layout);
        
        adView.DisplayAd(20);      
        
    }
    @Override
	 public void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
    @Override
    public void onBackPressed() {
    	AppConnect.getInstance(this).finalize();

	    super.onBackPressed();
    }
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    	if(preference.getKey().equals("showanimation")){
    		// Unlocked users keep the change; otherwise the dialog opens and the method falls
    		// through to return false.
    		if(settings.getBoolean("unlocked", false)){
    			return true;
    		}
    		new AlertDialog.Builder(this)
    		.setTitle( "需要积分" )
    		.setMessage( "解锁动画效果只需要50个积分，而积分的获得是完全免费的！如果您已经获得了积分请直接点解锁!" )
    		.setPositiveButton( "免费获取" , new DialogInterface.OnClickListener() {  
    			public void onClick(DialogInterface dialog, int which) { 
    				AppConnect.getInstance(SettingActivity.this).showOffers(SettingActivity.this);
    			}   
    		})
    		.setNegativeButton( "解锁" , new DialogInterface.OnClickListener() { 
    			public void onClick(DialogInterface dialog, int which) {
    				AppConnect.getInstance(SettingActivity.this).spendPoints(50, unlockCallback);
    			}
    		})
    		.create().show();
    		
    		
    	}
    	if(preference.getKey().equals("deadtime")){
    		String newvalue = (String) newValue;
    		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    		try {
    			formatter .parse(newvalue);
    			// Returning true lets the preference store the new string.
    			return true;
    		} catch (ParseException e) {
    			// An unparseable date shows a Toast and reaches return false, so the old value
    			// stays.
    			Toast.makeText(this, newvalue+"  不是一个有效的时间", Toast.LENGTH_SHORT).show();
    		}
    	}
    	// False tells the preference framework not to save the new value.
    	return false;
    }
}
