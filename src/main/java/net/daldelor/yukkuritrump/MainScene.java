/*
 * Title menu scene. init stores default player and opponent choices in shared preferences, picks a
 * localized image folder, hides the ad view and starts the character sprite sliding in from the
 * left. A timer checks every 1/60 s. Once the sprite has arrived, it plays the greeting once, adds
 * the menu buttons and sets isTouchEnabled. onClick routes button taps by tag, either swapping in
 * a new scene or starting OAuthActivity.
 */
package net.daldelor.yukkuritrump;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;

import java.io.IOException;
import java.util.Locale;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;

public class MainScene extends KeyListenScene implements IOnSceneTouchListener,ButtonSprite.OnClickListener{
	private Activity activity;
	private AnimatedSprite reimu;
	private ButtonSprite btnSevens;
	private ButtonSprite btnMemory;
	private ButtonSprite btnTwitter;
	private ButtonSprite btnSelect;
	private ButtonSprite btnMulti;
	private ButtonSprite btnSpeed;
	private ButtonSprite btnOption;
	private Sound aisatsu;
	private boolean isDragging;
	private boolean isTouchEnabled = false;
	private boolean isAisatsu = false;
	/**
	 * Tag values set on the buttons and matched in onClick's switch.
	 */
	private  static final int INITIAL_SEVENS = 1;
	private  static final int INITIAL_MEMORY = 2;
	private  static final int INITIAL_SPEED = 3;
	private  static final int INITIAL_MULTI = 4;
	private  static final int INITIAL_OPTION = 99;
	private  static final int INITIAL_TWITTER = 98;
	/**
	 * lang and lang_dir are parallel arrays: entry i of each describes the same language.
	 */
	private String[] lang = {"ja_JP"};
	private String[] lang_dir = {"ja"};
	/**
	 * Stays empty when no locale matches, so button images then load from the asset root.
	 */
	private String dir = "";
	private SharedPreferences pref;
	private SharedPreferences.Editor edit;
	
	/**
	 * Repeating timer that fires about every frame and waits for the entrance slide to finish.
	 */
	public TimerHandler updateHandler = new TimerHandler(1f/60f, true, new ITimerCallback(){
		@Override
		public void onTimePassed(final TimerHandler pTimerHandler){
			// The sprite starts at x = -width and ends at 0, so this holds once it is within one
			// pixel of the left edge. isAisatsu makes the body run only once.
			if(reimu != null && reimu.getX() + 1f >= 0f && isAisatsu == false){
				isAisatsu = true;
				aisatsu.play();
				setButton();
				isTouchEnabled = true;
			}
		}
	});

	public MainScene(MainActivity baseActivity) {
		super(baseActivity);
		this.activity = baseActivity;
		this.init();
	}
	@Override 
	public void init(){
		this.pref = PreferenceManager.getDefaultSharedPreferences(activity);
		this.edit = this.pref.edit();
		// A default of -1 marks an unset key, so only missing entries are seeded and earlier
		// choices are kept.
		if(pref.getInt("Player1", -1)==-1){
			edit.putInt("Player1", 0);
		}
		if(pref.getInt("Opponent1", -1)==-1){
			edit.putInt("Opponent1", 1);
		}
		if(pref.getInt("Opponent2", -1)==-1){
			edit.putInt("Opponent2", 2);
		}
		if(pref.getInt("Opponent3", -1)==-1){
			edit.putInt("Opponent3", 3);
		}
		// commit writes the edits at once. Keys that already had values are left unchanged.
		this.edit.commit();
		for(int i = 0; i < lang.length; i++){
			// Accepts either the full locale string, such as "ja_JP", or the bare language, "ja".
			if(Locale.getDefault().toString().equals(lang[i]) || Locale.getDefault().toString().equals(lang_dir[i])){
				dir = lang_dir[i] + "/";
				break;
			}
		}
		
		Log.v("game log",Locale.getDefault().toString());
		this.getBaseActivity().goneNativeViewFromId(R.id.adArea);
		// The background is attached first so that later children draw on top of it.
		this.attachChild(this.getBaseActivity().getResourceUtil().getSprite("main_bg.png"));
		this.setReimu();
		// Moving by its own width over 1 second brings the sprite from just off-screen to x = 0.
		this.reimu.registerEntityModifier(new SequenceEntityModifier(new MoveByModifier(1f,this.reimu.getWidth(),0f)));
		this.setOnSceneTouchListener(this);
		this.registerUpdateHandler(this.updateHandler);
	}
	/**
	 * reimu設定
	 */
	public void setReimu(){
		if(this.reimu != null){
			this.detachChild(this.reimu);
		}
		this.reimu = this.getBaseActivity().getResourceUtil().getAnimatedSprite("reimu.png",1,1);
		// Places the sprite fully past the left edge at y 90 so that it can slide in.
		this.reimu.setPosition(0f - this.reimu.getWidth(),90);
		this.attachChild(this.reimu);
	}
	/**
	 * Called once from the timer. Sevens sits 30 px right of the character at y 105, Memory 15 px
	 * right of Sevens, Twitter 15 px below Sevens, and Option at a fixed (50, 400).
	 */
	public void setButton(){
		this.btnSevens = this.getBaseActivity().getResourceUtil().getButtonSprite(dir + "btn_sevens.png",dir + "btn_sevens.png");
		this.btnSevens.setPosition(this.reimu.getWidth() + 30 ,105);
		this.btnSevens.setTag(INITIAL_SEVENS);
		this.btnSevens.setOnClickListener(this);
		this.attachChild(this.btnSevens);
		// Without registering the touch area the scene never delivers taps, so onClick would not
		// fire.
		this.registerTouchArea(this.btnSevens);
		this.btnMemory = this.getBaseActivity().getResourceUtil().getButtonSprite(dir + "btn_memory.png",dir + "btn_memory.png");
		this.btnMemory.setPosition(this.reimu.getWidth() + 30 + this.btnSevens.getWidth() + 15,105);
		this.btnMemory.setTag(INITIAL_MEMORY);
		this.btnMemory.setOnClickListener(this);
		this.attachChild(this.btnMemory);
		this.registerTouchArea(this.btnMemory);
		
		this.btnTwitter = getBaseActivity().getResourceUtil().getButtonSprite(dir + "btn_twitter.png",dir + "btn_twitter.png");
		this.btnTwitter.setPosition(this.reimu.getWidth() + 30,this.btnSevens.getY() + this.btnSevens.getHeight() + 15);
		this.btnTwitter.setTag(INITIAL_TWITTER);
		this.btnTwitter.setOnClickListener(this);
		this.attachChild(this.btnTwitter);
		this.registerTouchArea(this.btnTwitter);
		
		this.btnOption = getBaseActivity().getResourceUtil().getButtonSprite(dir + "button_option.png",dir + "button_option.png");
		this.btnOption.setPosition(50,400);
		this.btnOption.setTag(INITIAL_OPTION);
		this.btnOption.setOnClickListener(this);
		this.attachChild(this.btnOption);
		this.registerTouchArea(this.btnOption);
	}
	@Override
	public void prepareSoundAndMusic() {
		try {
			this.aisatsu = SoundFactory.createSoundFromAsset(this.getBaseActivity().getSoundManager(), this.getBaseActivity(), "yukkuri1.wav");
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		// Returning false leaves key events unconsumed by this scene.
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Consumes every touch on the scene background.
		return true;
	}
	/**
	 * ボタンクリック時に動作する制御
	 */
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		KeyListenScene scene;
		// Scene cases reset all textures before building the next scene. They then set it on the
		// engine and record it with appendScene.
		switch(pButtonSprite.getTag()){
		case INITIAL_SEVENS:
			ResourceUtil.getInstance(getBaseActivity()).resetAllTexture();
			scene = new SevensScene(this.getBaseActivity());
			this.getBaseActivity().getEngine().setScene(scene);
			this.getBaseActivity().appendScene(scene);
			break;
		case INITIAL_MEMORY:
			ResourceUtil.getInstance(getBaseActivity()).resetAllTexture();
			scene = new MemoryScene(this.getBaseActivity());
			this.getBaseActivity().getEngine().setScene(scene);
			this.getBaseActivity().appendScene(scene);
			break;
		case INITIAL_MULTI:
			ResourceUtil.getInstance(getBaseActivity()).resetAllTexture();
			scene = new MultiScene(this.getBaseActivity());
			this.getBaseActivity().getEngine().setScene(scene);
			this.getBaseActivity().appendScene(scene);
			break;
		case INITIAL_TWITTER:
			// Opens a separate Android activity and leaves this scene and its textures in place.
			Intent it = new Intent(getBaseActivity(),OAuthActivity.class);
			getBaseActivity().startActivity(it);
			break;
		case INITIAL_OPTION:
			ResourceUtil.getInstance(getBaseActivity()).resetAllTexture();
			scene = new OptionScene(this.getBaseActivity());
			this.getBaseActivity().getEngine().setScene(scene);
			this.getBaseActivity().appendScene(scene);
		// The option case has no break and falls into default, which only breaks.
		default:
			break;
		}
	}
}
