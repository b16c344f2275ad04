/*
 * Drives a phone-based password reset in two panels. The user asks for an SMS code for a number
 * under a fixed area code, presses Next to reach the panel holding the new password fields, then
 * submits the code and the password. The area code lives only in the spinner's prompt text.
 * initData fills it from the device region, and every later request reads it back, stripping the
 * plus sign where bare digits are sent. Requesting a code starts a 120-second CountdownTask that
 * keeps the resend button disabled, and onDestroy cancels it. Server answers are dropped once the
 * fragment is detached.
 */
package com.CalriLor.app.ui.account;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914PrivacyPolicyActivity;
import com.Player.Platform;

import account.AccountApi;
import sdk.app.account.ApiResponse;
import lib.core.ui.BaseFragment;
import sdk.common.utils.phone.RegionUtils;

public class Nknet914ForgetPwdByPhoneFragment extends BaseFragment {


    /**
     * The binding class fills these public fields and later sets them to null, so code that can
     * run after teardown, such as CountdownTask, checks them for null.
     */
    @BindView(R.id.tsid0723_sp_area_code) public Spinner tsf0723sp_area_code;
    @BindView(R.id.tsid0723_et_reg_phone_num_new) public EditText tsf0723et_phone;
    @BindView(R.id.tsid0723_et_code) public EditText tsf0723etCode;
    @BindView(R.id.tsid0723_btn_get_code) public Button tsf0723getVercode;
    @BindView(R.id.tsid0723_ll_get_vercode) public LinearLayout tsf0723llGetVercode;
    @BindView(R.id.tsid0723_tv_phone) public TextView tsf0723tvPhone;
    @BindView(R.id.tsid0723_et_pwd) public EditText tsf0723etPwd;
    @BindView(R.id.tsid0723_cb_eye) public CheckBox tsf0723cbEye;
    @BindView(R.id.tsid0723_et_conpwd) public EditText tsf0723etConpwd;
    @BindView(R.id.tsid0723_cb_eye1) public CheckBox tsf0723cbEye1;
    @BindView(R.id.tsid0723_ll_register) public LinearLayout tsf0723llRegister;
    @BindView(R.id.ck_agree) public AppCompatCheckBox ck_agree;

    /**
     * Holds at most one running countdown; sendVerificationCode keeps an unfinished task rather
     * than starting a second one.
     */
    private AsyncTask<Void, Integer, Void> countdownTask;

    private ArrayAdapter<String> areaAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723fragment_forget_pwd_by_phone;
    }

    @OnClick(R.id.tsid0723_ll_protocol)
    public void agree(View view){
        Nknet914PrivacyPolicyActivity.launch(getContext());
    }

    @Override
    public void initData() {
        super.initData();
        // The prompt must be set before setupAreaSpinner runs, because that method selects the
        // list entry matching it.
        tsf0723sp_area_code.setPrompt("+"+ RegionUtils.getPhoneAreaCode(getActivity()));
        setupAreaSpinner();
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        tsf0723cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Swapping the transformation method can move the cursor, so its start is saved
                // here and put back afterward.
                int index = tsf0723etPwd.getSelectionStart();
                if (isChecked) {
                    tsf0723etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tsf0723etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                tsf0723etPwd.setSelection(index);
            }
        });
        tsf0723cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Same toggle for the confirmation field, with the same cursor handling.
                int index = tsf0723etConpwd.getSelectionStart();
                if (isChecked) {
                    tsf0723etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tsf0723etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                tsf0723etConpwd.setSelection(index);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling with true interrupts the sleeping background thread, and AsyncTask then calls
        // onCancelled instead of onPostExecute.
        if (countdownTask != null) {
            countdownTask.cancel(true);
        }
    }

    @OnClick({R.id.tsid0723_bt_next, R.id.tsid0723_btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsid0723_bt_next:
                // Next works only once the agreement box is ticked. The number is copied into
                // tsf0723tvPhone here, and submit reads that copy, so edits to the phone field
                // after Next are not sent.
                if(ck_agree.isChecked()){
                    tsf0723llGetVercode.setVisibility(View.GONE);
                    tsf0723llRegister.setVisibility(View.VISIBLE);
                    tsf0723tvPhone.setText(tsf0723et_phone.getText());
                }else {
                    showToast(R.string.tsstr0723_please_agreed_user_agreement);
                }
                break;
            case R.id.tsid0723_btn_get_code:
                sendVerificationCode();
                break;
        }
    }

    @OnClick(R.id.tsid0723_btn_submit)
    public void submit() {
        // The SMS code is not checked on the device; a wrong one comes back from the server as
        // Platform.WRONG_CODE.
        String phone = tsf0723tvPhone.getText().toString();
        final String password = tsf0723etPwd.getText().toString();
        // Length must be 8 to 30 characters inclusive: 7 is rejected, 8 and 30 pass, 31 is
        // rejected.
        if (password.length() < 8 || password.length() > 30) {
            showToast(R.string.device_pwd_format_tsstr0723_error);
            return;
        }

        if (!tsf0723etPwd.getText().toString().equals(tsf0723etConpwd.getText().toString())) {
            showToast(R.string.pwd_not_same_tsstr0723_error);
            return;
        }

        showLoading();
        // The account id is the bare area-code digits followed by the number, so prompt "+44" with
        // number "12345" sends "4412345".
        AccountApi.resetPasswordByPhone(getAreaCode() + phone,
                tsf0723etCode.getText().toString(),
                tsf0723etPwd.getText().toString(), 1, new ApiResponse.ResponseListener<Integer, Integer>() {
                    @Override
                    public void onError(Integer error) {
                        // An answer that comes after the user left the screen has nothing to show.
                        if (!isAdded()) return;
                        dismissLoading();
                        // Any error other than a wrong code gets the generic reset-failed message.
                        if (error == Platform.WRONG_CODE) {
                            showToast(R.string.validation_tsstr0723_error);
                        } else {
                            showToast(R.string.reset_pwd_tsstr0723_failed);
                        }
                    }

                    @Override
                    public void onSuccess(Integer result) {
                        if (!isAdded()) return;
                        dismissLoading();
                        showToast(result);
                        // The login screen gets the prompt with its plus sign, while the reset
                        // request above got it stripped.
                        Nknet914UserLoginActivity.launch(getActivity(), 0, phone, password, tsf0723sp_area_code.getPrompt().toString());
                        // getActivity is non-null here because isAdded was checked at the top of
                        // this callback.
                        getActivity().finish();
                    }
                });
    }

    private String getAreaCode() {
        // Every "+" in the prompt is removed, not just a leading one, so "+44" becomes "44".
        String areaCode = tsf0723sp_area_code.getPrompt().toString();
        areaCode = areaCode.replace("+", "");
        return areaCode;
    }

    private void sendVerificationCode() {
        String phone = tsf0723et_phone.getText().toString();
        // Validation takes the prompt with its plus sign, while the request below gets the
        // stripped digits.
        if (!AccountApi.isValidPhone(tsf0723sp_area_code.getPrompt().toString(), phone)) {
            showToast(R.string.phone_tsstr0723_error);
            return;
        }

        showLoading();
        AccountApi.requestPhoneCode(1, phone, getAreaCode(), new ApiResponse.ResponseListener<Integer, Integer>() {
            @Override
            public void onError(Integer result) {
                if (!isAdded()) return;
                dismissLoading();
                showToast(result);
            }

            @Override
            public void onSuccess(Integer result) {
                if (!isAdded()) return;
                dismissLoading();
                showToast(result);
                // Start the resend countdown unless one is still running
                if (countdownTask != null && countdownTask.getStatus() != AsyncTask.Status.FINISHED) {
                    return;
                }
                // A finished task is replaced, so a new code can be requested and counted down
                // again after the 120 seconds run out.
                countdownTask = new CountdownTask().execute();
            }
        });
    }

    private void setupAreaSpinner() {
        // Entries come from a string array resource and must match the prompt's "+digits" text
        // exactly, because getPosition below uses equality to find one.
        areaAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, this.getResources().getStringArray(R.array.tsarray0723phone_areas_code));
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tsf0723sp_area_code.setAdapter(areaAdapter);
        // The spinner shows the phone's own area code where the list has it.
        tsf0723sp_area_code.setSelection(areaAdapter.getPosition(tsf0723sp_area_code.getPrompt().toString()));
        tsf0723sp_area_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A disabled spinner reports only its own first layout, never a choice, so the
                // phone's area code stays.
                if (!parent.isEnabled()) return;
                tsf0723sp_area_code.setPrompt(areaAdapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Disabled only after the listener is attached, so the user cannot pick another code and
        // the prompt set in initData stays in use.
        tsf0723sp_area_code.setEnabled(false);
    }

    @SuppressLint("StaticFieldLeak")
    public class CountdownTask extends AsyncTask<Void, Integer, Void> {
        private int remainingSeconds = 120;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (tsf0723getVercode != null) {
                tsf0723getVercode.setEnabled(false);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Publishes 120, 119 and so on down to 1, sleeping a second after each, so the
                // label shows 1 near the end and the loop finishes after about 120 seconds.
                int counter = remainingSeconds;
                while (counter > 0) {
                    publishProgress(counter);
                    Thread.sleep(1000);
                    counter--;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The label string needs a context, and the fragment may already be detached when an
            // update arrives.
            if (tsf0723getVercode != null && getActivity() != null) {
                tsf0723getVercode.setText(getActivity().getString(R.string.get_validation_tsstr0723_again, values[0]));
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (tsf0723getVercode != null) {
                tsf0723getVercode.setEnabled(true);
                // Restores the original label. onCancelled below only re-enables the button and
                // leaves the last count text.
                tsf0723getVercode.setText(R.string.get_tsstr0723_ver);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (tsf0723getVercode != null) {
                tsf0723getVercode.setEnabled(true);
            }
        }
    }
}
