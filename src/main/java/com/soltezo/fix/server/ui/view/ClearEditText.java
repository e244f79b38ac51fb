/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when that icon is tapped. Focus and text callbacks both go through
 * setClearIconVisible. Taps on the icon region clear the text and notify a ClearClick listener.
 * onTextChanged also strips a just-typed character that MyUtils flags, then forwards the text to
 * OnTextChange. Keyboard commits pass through an inner InputConnection wrapper that refuses text
 * not matching the mode set with setInputConnection.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;

/**
 * 根据是否有焦点和输入内容来更改删除按钮的显示状态
 * 1,失去焦点时隐藏删除按钮
 * 2，有焦点且内容不为空时显示删除按钮
 */
public class ClearEditText extends AppCompatEditText implements
		View.OnFocusChangeListener, TextWatcher {

	/**
	 * Input modes for setInputConnection: DEF accepts everything, and the other two restrict
	 * commitText in the inner wrapper.
	 */
	public final static int DEF = 0;
	public final static int ZIMUANDHANZI = 1;
	public final static int SHUZI_ = 2;

	private int flag = DEF;// 判断输入类型

	/**
	 * editText的清除按钮图片
	 */
	private Drawable mClearDrawable;
	
	/**
	 * 是否有清除按钮
	 */
	private boolean mCleatEnabled=true;
	/**
	 * 是否可以输入空格
	 */
	private boolean mSpaceEnabled=true;
	/**
	 * 上一次的文本内容
	 */
	private String oldString = "";
	/*** 当文字改变时候通知文字改变接口类*/
	private OnTextChange onTextChange;
	/** 设置清除按钮被点击*/
	private ClearClick clearClick;


	
	
	
	public boolean isSpaceEnabled() {
		return mSpaceEnabled;
	}

	public void setSpaceEnabled(boolean mSpaceEnabled) {
		this.mSpaceEnabled = mSpaceEnabled;
	}

	public void setmCleatEnabled(boolean cleatEnabled) {
	this.mCleatEnabled = cleatEnabled;
}

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		// 默认系统自带样式
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Disabling also turns off the clear feature: setClearIconVisible then leaves the
		// drawables unchanged and touches no longer clear.
		setmCleatEnabled(enabled);
	}
	public void setInputConnection(int i){
		flag = i;
	}
	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

		InputConnection mInputConnection = super.onCreateInputConnection(outAttrs);
		if (mInputConnection == null) {
			return null;
		}
		return new mInputConnecttion(mInputConnection, false);
	}

	/**
	 * init方法用来初始化变量并且给edittext设置好焦点监听和输入文字改变监听方法
	 */
	private void init() {
		// Index 2 of the compound drawables is the right-hand one. A right drawable set in XML
		// becomes the clear icon; otherwise the default resource below is used.
		mClearDrawable = getCompoundDrawables()[2];
		// setOnEditorActionListener holds a single listener, so this one is replaced by the one
		// set at the end of init.
		setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
										  KeyEvent keyEvent) {
				// 按下回车键时消费该事件
				if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					return true;
				}
				return false;
			}
		});

		// 得到编辑框的清除按钮图像
		if (mClearDrawable == null) {
			mClearDrawable = getResources()
					.getDrawable(R.drawable.icon_clearedittext_del);
		}
		// 宽高
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
				mClearDrawable.getIntrinsicHeight());

		// 默认隐藏清除按钮
		setClearIconVisible(false);
		// 设置焦点改变的监听
		setOnFocusChangeListener(this);
		// 设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
		// 设置软键盘回车触发的事件
		setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView arg0, int actionId,
										  KeyEvent keyEvent) {
				// 按下回车键时消费该事件
				if (keyEvent != null
						&& keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					return true;
				}
				return false;
			}
		});

	}

	/**
	 * 点击右侧删除按钮时清空内容
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Clearing only applies while enabled and while the right drawable is actually shown,
		// which setClearIconVisible controls.
		if (mCleatEnabled && getCompoundDrawables()[2] != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				//判断是否点击在了叉叉上面
				boolean touchable = event.getX() > (getWidth()
						- getPaddingRight() - mClearDrawable
						.getIntrinsicWidth())
						&& (event.getX() < ((getWidth() - getPaddingRight())));
				// The hit area is the icon's width just inside the right padding. With width 300,
				// right padding 10 and a 40 px icon, an ACTION_UP with x between 250 and 290
				// clears.
				if (touchable) {
					if (clearClick!=null){
						clearClick.clearClick();
					}
					this.setText("");
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 当ClearEditText焦点发生变化的时候，根据内容长度设置删除按钮的显示与隐藏
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
	 */
	public void setClearIconVisible(boolean visible) {
		if (mCleatEnabled) {
			// A null right drawable removes the icon while the other three are kept.
			// setCompoundDrawables draws with the bounds set in init.
			Drawable dra = visible ? mClearDrawable : null;
			setCompoundDrawables(getCompoundDrawables()[0],getCompoundDrawables()[1],
					dra, getCompoundDrawables()[3]);
			setCompoundDrawablePadding(DpOrPxUtils.dp2px(getContext(), 5));
		}
	}

	/**
	 * 当输入框里面内容发生变化的时候回调的方法
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (hasFocus()) {
			setClearIconVisible(s.length() > 0);
		} else {
			setClearIconVisible(false);
		}
		// 内容与上一次相同时不再处理
		if (getText() != null && oldString != null) {
			// Returns early when the text equals the last seen text, so filtering and OnTextChange
			// run once per real change.
			if (oldString.equals(getText().toString())){
				return;
			}else {
				oldString = getText().toString();
			}
		}

		// 密码输入时不过滤字符
		if (this.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) && this.getInputType() != InputType.TYPE_TEXT_VARIATION_PASSWORD) {
			// 获取最新输入的字符位置
			int cursorPos = getSelectionStart() - 1;
			// cursorPos is the character just before the cursor, normally the one just typed. It
			// is -1 when the cursor is at the start, which the check below skips.
			Editable edit = getText();
			if (cursorPos >=0 && MyUtils.isEmojiCharacter(mSpaceEnabled,s.charAt(cursorPos))){
				// Deleting from the Editable fires onTextChanged again with the shortened text.
				edit.delete(cursorPos, cursorPos + 1);
			}
		}
		change(s.toString());
	}

	/***
	 * 输入框效果的光标设置到最后
	 */
	public void setInputCursor() {
		setSelection(getText().toString().length());
	}

	/**
	 * 光标输入晃动器
	 */
	public void setShakeAnimation() {
		setAnimation(shakeAnimation(5));
	}

	// counts为动画重复的次数
	public static Animation shakeAnimation(int counts) {
		// Moves 10 pixels along X and back. CycleInterpolator(counts) repeats that sine cycle
		// counts times within the 1000 ms duration.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}

	/**
	 * 文字改变接口类
	 */
	public interface OnTextChange {
		void onTextChange(String text);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * 设置文字改变接口的监听器
	 * @param onTextChange
	 *            文字改变接口的变量
	 */
	public void setOnTextChange(OnTextChange onTextChange) {
		this.onTextChange = onTextChange;
	}
	private void change(String text) {
		if (onTextChange != null) {
			onTextChange.onTextChange(text);
		}

	}
	public interface ClearClick {
		void clearClick();
	}

	/** 设置清除按钮的点击监听器*/
	public void setClearClick(ClearClick clear) {
		this.clearClick =clear;
	}


	class mInputConnecttion extends InputConnectionWrapper implements
			InputConnection {

		public mInputConnecttion(InputConnection target, boolean mutable) {
			super(target, mutable);

		}
		@Override
		public boolean sendKeyEvent(KeyEvent event) {
			return super.sendKeyEvent(event);
		}
		@Override
		public boolean setSelection(int start, int end) {

			return super.setSelection(start, end);
		}
		@Override
		public boolean commitText(CharSequence text, int newCursorPosition) {
			// 处理输入字符事件
			switch (flag) {
				case DEF:
					break;
				case ZIMUANDHANZI:
					// The whole committed string must be either only characters from the given
					// Unicode range or only Latin letters. Mixed text is refused, and returning
					// false drops it.
					if (!text.toString().matches("[\u4E00-\u9FA5]+") && !text.toString().matches("[a-zA-Z]+")) {
						return false;
					}
					break;
				case SHUZI_:
					// Without a + the pattern matches exactly one character, so only a single
					// digit, underscore or hyphen per commit gets through.
					if (!text.toString().matches("[0-9_-]")) {
						return false;
					}
					break;

				default:
					break;
			}
			return super.commitText(text, newCursorPosition);
		}
	}
}
