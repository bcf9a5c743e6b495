/*
 * Takes the user through four profile steps (native language, country, age and interest), or shows
 * just one of them when opened for a single edit. The step index position chooses which of four
 * prebuilt fragments sits in user_container. submitCurrentStep sends that fragment's value to the
 * server, and on a zero result state the matching callback caches the value in PublicResource and
 * calls goToNextStep. In edit mode that finishes the screen; in the guided flow it swaps in the
 * next fragment and advances the counter, and the fourth step finishes. setGuardEnabled controls
 * whether the next and complete controls respond.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.NativeBirthdayFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.NativeCityFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.NativeInterestFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.NativeLanguageFragment;

public class UserChangeInfoActivity extends BaseActivity {

	@BindView(R.id.tv_left)
	TextView tvLeft;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.user_container)
	RelativeLayout userContainer;
	@BindView(R.id.iv_guard)
	ImageView ivGuard;
	@BindView(R.id.tv_position)
	TextView tvPosition;
	@BindView(R.id.rl_guard)
	RelativeLayout rlGuard;
	@BindView(R.id.ll_back)
	LinearLayout llBack;
	/**
	 * Current step: 0 language, 1 country, 2 age, 3 interest. It is read from the intent and only
	 * goToNextStep advances it.
	 */
	private int position;
	/**
	 * True for a one-step edit, with a complete button, a back arrow and no guard bar. False for
	 * the guided flow, where tv_right skips and iv_guard advances.
	 */
	private boolean fromMine;

	private NativeLanguageFragment languageFragment;
	private NativeCityFragment cityFragment;
	private NativeBirthdayFragment birthdayFragment;
	private NativeInterestFragment interestFragment;
	/**
	 * Set and read only inside goToNextStep, to hold the outgoing and incoming fragment of one
	 * transition.
	 */
	private Fragment currentFragment;
	private Fragment previousFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_change_info);
		// Binding must come before initData, which sets up the bound views.
		ButterKnife.bind(this);

		initData();
	}

	public void initData() {

		position = getIntent().getIntExtra("position", 0);
		fromMine = getIntent().getBooleanExtra("from_mine", false);
		String age = getIntent().getStringExtra("user_age");
		String city = getIntent().getStringExtra("country_id");
		String lang = getIntent().getStringExtra("lang");
		String interest = getIntent().getStringExtra("why_study");
		// Missing extras become empty strings, so each fragment's newInstance always gets a
		// non-null preset value.
		if (age == null) {
			age = "";
		}
		if (city == null) {
			city = "";
		}
		if (lang == null) {
			lang = "";
		}
		if (interest == null) {
			interest = "";
		}
		if (fromMine) {
			rlGuard.setVisibility(View.GONE);
			tvRight.setVisibility(View.VISIBLE);
			iv_back.setVisibility(View.VISIBLE);
			tvRight.setText(R.string.complete);
			tvLeft.setVisibility(View.GONE);
			// Any position other than 0, 1 or 2 gets the edit-specialty title, including values
			// above 3.
			if (position == 0) {
				tvTitle.setText(R.string.select_language);
			} else if (position == 1) {
				tvTitle.setText(R.string.select_country);
			} else if (position == 2) {
				tvTitle.setText(R.string.select_age);
			} else {
				tvTitle.setText(R.string.edit_spec);
			}
			tvRight.setTextColor(getResources().getColor(R.color.color_ffcc00));
		} else {
			rlGuard.setVisibility(View.VISIBLE);
			tvRight.setVisibility(View.VISIBLE);
			tvRight.setText(R.string.skipe);
			tvRight.setTextColor(getResources().getColor(R.color.color_80ff3333));
			iv_back.setVisibility(View.GONE);
			tvLeft.setVisibility(View.VISIBLE);
			tvLeft.setText(R.string.your_mother_langue);
		}
		// All four fragments are built up front so goToNextStep can add the next one without
		// creating it. Only the fragment matching position is attached now.
		languageFragment = NativeLanguageFragment.newInstance(lang);
		cityFragment = NativeCityFragment.newInstance(city);
		birthdayFragment = NativeBirthdayFragment.newInstance(age);
		interestFragment = NativeInterestFragment.newInstance(interest);
		// A position outside 0..3 attaches no fragment, and submitCurrentStep then does nothing
		// for it either.
		if (position == 0) {
			getSupportFragmentManager().beginTransaction().add(R.id.user_container, languageFragment).commitAllowingStateLoss();
		} else if (position == 1) {
			getSupportFragmentManager().beginTransaction().add(R.id.user_container, cityFragment).commitAllowingStateLoss();
		} else if (position == 2) {
			getSupportFragmentManager().beginTransaction().add(R.id.user_container, birthdayFragment).commitAllowingStateLoss();
		} else if (position == 3) {
			getSupportFragmentManager().beginTransaction().add(R.id.user_container, interestFragment).commitAllowingStateLoss();
		}
	}

	@OnClick({R.id.iv_back, R.id.iv_guard, R.id.tv_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				// In the guided flow iv_back is hidden and a click on it is ignored. The only
				// exits are skipping or finishing the last step.
				if (fromMine) {
					finish();
				}
				break;
			case R.id.iv_guard:
				submitCurrentStep();
				break;
			case R.id.tv_right:
				if (fromMine) {
					submitCurrentStep();
				} else {
					finish();
				}
				break;
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Called only from a successful submit callback, so the flow advances only after the server
	 * has accepted the current step's value.
	 */
	private void goToNextStep() {
		if (fromMine) {
			finish();
		} else {
			if (position == 0) {
				currentFragment = cityFragment;
				previousFragment = languageFragment;
			} else if (position == 1) {
				currentFragment = birthdayFragment;
				previousFragment = cityFragment;
			} else if (position == 2) {
				currentFragment = interestFragment;
				previousFragment = birthdayFragment;
			}
			// Example: from position 1 the city fragment is removed and the birthday fragment
			// added. position becomes 2 and the counter shows 3/4, because position + 1 is added
			// as numbers before "/4" is appended. When step 3 is submitted, position is already 3,
			// so the else branch finishes the activity.
			if (position < 3) {
				getSupportFragmentManager().beginTransaction().remove(previousFragment).add(R.id.user_container, currentFragment).commitAllowingStateLoss();
				position++;
				tvPosition.setText(position + 1 + "/4");
				// On reaching the last step the guard button switches to the complete image.
				if (position == 3) {
					ivGuard.setImageResource(R.mipmap.public_complete_click);
				}
			} else {
				finish();
			}
		}
	}

	private void submitCurrentStep() {
		// Chooses the submit call by step index; each submit reads its value from that step's
		// fragment.
		if (position == 0) {
			submitLanguage();
		} else if (position == 1) {
			submitLocation();
		} else if (position == 2) {
			submitAge();
		} else if (position == 3) {
			submitInterest();
		}
	}

	//完善个人资料
	private void submitInterest() {
		RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.UpdateSpeciality(PublicResource.getInstance().getUserId(), interestFragment.getText()), new HttpCallBack(this) {

			@Override
			protected void onSuccess(BaseResult result) {
				// A nonzero state leaves both the step and the cache unchanged, as does onFailure,
				// so the user stays on the interest screen.
				if (result.getState() == 0) {
					PublicResource.getInstance().setUserPeciality(interestFragment.getText());
					goToNextStep();
				}
			}

			@Override
			protected void onFailure(Throwable t, boolean isNetworkError, BaseResult result) {
			}
		});
	}

	//完善个人资料
	private void submitAge() {
		RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.UpdateAge(PublicResource.getInstance().getUserId(), birthdayFragment.getBirthday()), new HttpCallBack(this) {

			@Override
			protected void onSuccess(BaseResult result) {
				if (result.getState() == 0) {
					PublicResource.getInstance().setUserAge(birthdayFragment.getBirthday());
					org.greenrobot.eventbus.EventBus.getDefault().post(new BusMessage(10, ""));
					// The left label is set to the next step's heading before advancing. In edit
					// mode tvLeft is hidden, so this change is not visible.
					tvLeft.setText(R.string.my_specialty);
					goToNextStep();
				}
			}

			@Override
			protected void onFailure(Throwable t, boolean isNetworkError, BaseResult result) {
			}
		});
	}

	//完善个人资料
	private void submitLocation() {
		RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.UpdateLocation(PublicResource.getInstance().getUserId(), cityFragment.getSelectedName()), new HttpCallBack(this) {

			@Override
			protected void onSuccess(BaseResult result) {
				if (result.getState() == 0) {
					PublicResource.getInstance().setUserLocation(cityFragment.getSelectedName());
					tvLeft.setText(R.string.your_birthday);
					goToNextStep();
				}
			}

			@Override
			protected void onFailure(Throwable t, boolean isNetworkError, BaseResult result) {
			}
		});
	}

	//完善个人资料
	private void submitLanguage() {
		// The server receives the language fragment's country id, while the local cache on success
		// stores its country name.
		RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.UpdateLanguage(PublicResource.getInstance().getUserId(), languageFragment.getCountryId()), new HttpCallBack(this) {

			@Override
			protected void onSuccess(BaseResult result) {
				if (result.getState() == 0) {
					PublicResource.getInstance().setUserLanguage(languageFragment.getCountryName());
					tvLeft.setText(R.string.your_country);
					goToNextStep();
				}
			}

			@Override
			protected void onFailure(Throwable t, boolean isNetworkError, BaseResult result) {
			}
		});
	}


	/**
	 * ivGuard always follows enabled. tvRight is gated only in edit mode; in the guided flow it is
	 * the skip button, so skipping stays available. While disabled, the complete text uses the
	 * dimmer color resource.
	 */
	public void setGuardEnabled(boolean enabled) {
		ivGuard.setClickable(enabled);
		if (fromMine) {
			tvRight.setClickable(enabled);
			if (enabled) {
				tvRight.setTextColor(getResources().getColor(R.color.color_ffcc00));
			} else {
				tvRight.setTextColor(getResources().getColor(R.color.color_4dffcc00));
			}
		}
	}
}
