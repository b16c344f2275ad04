/*
 * Lets the user set a device channel's alarm voice, either from text spoken by the platform
 * text-to-speech engine or from a clip recorded by holding a talk button. Either source is written
 * to a file and converted by an ffmpeg command into 8 kHz mono A-law, under a name built from the
 * node's umid and channel. The result is uploaded to object storage using the OSS settings in the
 * account's auth response, and the returned URL is sent to the device with callCustomFunc on a
 * background task. A restore button sends a request for the system voice instead. The speech
 * engine exists only after the voice-data check started in initData passes, and device replies are
 * handled back on the UI thread, where the loading indicator is dismissed.
 */
package com.CalriLor.app.ui.tsDevice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.json.DevSetAlarmAudio;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLor.app.widget.CircularProgressBar;
import com.CalriLorLibs.entity.AuthResponse;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.video.h264.TsCustomMakeMP4;

import account.AccountApi;
import sdk.app.account.ApiResponse;
import core.base.tasks.TaskUtil;
import util.LogUtil;
import core.device.manager.DeviceApi;
import core.lib.common.audio.AudioRecorder;
import app.oss.OssUploader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

//自定义语音播报
public class AcCustomAudio extends Nknet914WithBackActivity{

    /**
     * Set in initViews from the application context; it supplies the DeviceApi used for both
     * device requests.
     */
    private Nknet914MyApplication app;

    /**
     * Stays null until onActivityResult sees the voice-data check pass, so every use first checks
     * for null.
     */
    private TextToSpeech tts = null;
    /**
     * Read from the "sDevId" extra; it is the target of every callCustomFunc request.
     */
    private String devId;
    public @BindView(com.CalriLor.android.R.id.sp_user_define)
    Spinner sp_user_define;
    public @BindView(com.CalriLor.android.R.id.tv_user_define)
    EditText tv_user_define;
    public @BindView(com.CalriLor.android.R.id.rb_voice1)
    RadioButton rb_voice1;
    public @BindView(com.CalriLor.android.R.id.rb_tts)
    RadioButton rb_tts;
    public @BindView(com.CalriLor.android.R.id.rg_select)
    RadioGroup rg_select;
    public @BindView(com.CalriLor.android.R.id.tv_time)
    TextView tv_time;
    public @BindView(com.CalriLor.android.R.id.img_audio)
    ImageView img_audio;
    public @BindView(com.CalriLor.android.R.id.progress_circular)
    CircularProgressBar progress_circular;
    /**
     * Play node from the "node" extra; its channel number goes into each request, and its umid and
     * channel go into the output file name.
     */
    public Cls0723PlayNode node;

    /**
     * Created in initData; the recording, listen and update paths do nothing with it while it is
     * null.
     */
    public AudioRecorder recorder;


    /**
     * True between startRecording and stopRecording; once false, the progress runnable stops
     * rescheduling itself.
     */
    private boolean recording = false;

    /**
     * Request code matched in onActivityResult to pick out the voice-data check result.
     */
    private static final int REQUEST_TTS_CHECK = 11;

    /**
     * Recording stops at 8000 ms, which is also the progress bar maximum set in initViews. At one
     * tick per 20 ms that is 400 ticks.
     */
    private static final int MAX_RECORD_MS = 8000;
    private static final int STEP_MS = 20;


    /**
     * Asks the installed speech engine whether its voice data is present; the answer arrives in
     * onActivityResult under REQUEST_TTS_CHECK.
     */
    private void launchTtsCheck() {

        Intent intent = new Intent();
        intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(intent, REQUEST_TTS_CHECK);
    }

    /**
     * Shows the text panel only when the TTS radio button is the checked id; any other id shows
     * the recording panel. Both panels are looked up again on every change.
     */
    private void onSourceChanged(RadioGroup radioGroup, int id) {

        View llTts = findViewById(com.CalriLor.android.R.id.ll_tts);
        View llCustom = findViewById(com.CalriLor.android.R.id.ll_custom_audio);

        if (id == com.CalriLor.android.R.id.rb_tts) {

            llTts.setVisibility(View.VISIBLE);
            llCustom.setVisibility(View.GONE);
        } else {

            llTts.setVisibility(View.GONE);
            llCustom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any status other than SUCCESS shows a toast and closes the screen, so the recording path is
     * then unavailable too. On success the later setLanguage call (Locale.CHINA) is the one left
     * in effect.
     */
    private void onTtsInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            tts.setLanguage(Locale.US);
            tts.setLanguage(Locale.CHINA);
        } else {

            showTextToast(getString(com.CalriLor.android.R.string.not_support_tts));
            finish();
        }
    }


    /**
     * Runs on the UI thread. A null reply or ret -1 only dismisses the loading indicator. The
     * success toast appears only when the parsed result is 1; any other result shows nothing.
     */
    private void handleSetAlarmResponse(DevResponse response){

        dismissLoading();
        if (null == response || response.ret == -1) return;
        LogUtil.log("CallCustomFunc","CallCustomFunc response:"+response.responseJson + "");

       DevSetAlarmAudio reply  = JSON.parseObject(response.responseJson, DevSetAlarmAudio.class);
        if (reply != null){
            if(reply.getResult() == 1){
                showResToast(com.CalriLor.android.R.string.modify_tsstr0723_success);
            }
        }
    }

    /**
     * Runs on a TaskUtil thread started by sendUploadedAudio. Default type 2 selects custom audio,
     * and the audio parameters go along with the uploaded URL and the file length.
     */
    private void sendAlarmAudio(String file_url,File soundFile){

        DevSetAlarmAudio request = new DevSetAlarmAudio();

        DevSetAlarmAudio.ValueBean valueBean = new DevSetAlarmAudio.ValueBean();
        valueBean.setDefault_type(2);//使用自定义音频

        DevSetAlarmAudio.AlarmAudio alarmAudio = new  DevSetAlarmAudio.AlarmAudio();
        alarmAudio.audio_code = 2;//音频格式
        alarmAudio.audio_bit = 16;//采样位数
        // 8000 matches the -ar 8000 given in both ffmpeg commands that produce the file.
        alarmAudio.audio_sample = 8000;//采样率
        valueBean.setAlarm_audio(alarmAudio);//自定义音频参数
        valueBean.setChannel(node.getDev_ch_no());//通道

        valueBean.file_url = file_url;
        // The length is read from the local converted file, which still exists here because
        // conversion deletes only its input.
        valueBean.setFile_len(soundFile.length());
        request.setValue(valueBean);

        DeviceApi mgr = app.getDeviceManager();
        // The JSON text from toString is the payload here, while restoreDefaultAudio sends
        // toBytes.
        String jsonData  = request.toString();
        LogUtil.log("CallCustomFunc","CallCustomFunc:"+jsonData);

        // The reply comes back synchronously from this call, which is why both request builders
        // are run through TaskUtil.execute.
        DevResponse response = mgr.callCustomFunc(devId,
                66051,jsonData.getBytes());

        // Views and toasts must be touched on the UI thread, so the reply is handed over there.
        AcCustomAudio.this.runOnUiThread(() -> handleSetAlarmResponse(response));
    }


    /**
     * A null reply or ret -1 shows the failure string. Any other reply counts as success without
     * its content being parsed.
     */
    private void handleDefaultResponse(DevResponse response){

        dismissLoading();
        if (null == response || response.ret == -1) {

            showTextToast(getString(com.CalriLor.android.R.string.device_upgrade_failed));
        }else{
            showResToast(com.CalriLor.android.R.string.modify_tsstr0723_success);

            LogUtil.log("CallCustomFunc","CallCustomFunc:"+response.responseJson);
        }
    }

    /**
     * Sends default type 1 with only the channel, so no audio parameters, URL or length are
     * included.
     */
    private void restoreDefaultAudio(){

        DevSetAlarmAudio request = new DevSetAlarmAudio();

        DevSetAlarmAudio.ValueBean valueBean = new DevSetAlarmAudio.ValueBean();
        valueBean.setDefault_type(1);//系统语音
        valueBean.setChannel(node.getDev_ch_no());//通道
        request.setValue(valueBean);
        DeviceApi mgr = app.getDeviceManager();


        final DevResponse response = mgr.callCustomFunc(devId,
                66051,request.toBytes());

        AcCustomAudio.this.runOnUiThread(() -> handleDefaultResponse(response));
    }

    /**
     * Previews text without saving anything. The pitch is 0.5 when rb_voice1 is checked, otherwise
     * 1.0. QUEUE_FLUSH drops speech still queued, so a second tap restarts playback.
     */
    private void speakText(String text) {

        // tts is null until the voice data check passes (see launchTtsCheck).
        if (tts == null) {
            showResToast(com.CalriLor.android.R.string.not_support_tts);
            return;
        }
        tts.setPitch(rb_voice1.isChecked() ? 0.5f : 1.0f);
        tts.setSpeechRate(1.0f);

        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Called on the UI thread once the upload returns a URL. The loading indicator shown here is
     * dismissed by handleSetAlarmResponse.
     */
    public void sendUploadedAudio(File soundFile, String url) {
        showLoading();
        TaskUtil.execute(
                ()-> sendAlarmAudio(url,soundFile)
        );
    }

    /**
     * The loading indicator shown here is dismissed by handleDefaultResponse after the background
     * request returns.
     */
    public void onRestoreClicked() {
        showLoading();
        TaskUtil.execute(
                ()-> restoreDefaultAudio()
        );
    }

    /**
     * Reached from finger-up or cancel, or from the progress runnable at 8000 ms. Clearing the
     * flag ends the runnable at its next tick, and the time text and progress keep their last
     * values.
     */
    public void stopRecording(){
        recording = false;
        img_audio.setImageResource(com.CalriLor.android.R.drawable.custom_audio);

        if(recorder != null)
            recorder.stopRecord();
    }



    /**
     * Each press posts a new runnable whose counter starts at 0, and each tick adds 20 ms. After
     * 50 ticks mCost is 1000 and the text reads "00:01". At tick 400 mCost is 8000, which is not
     * below MAX_RECORD_MS, so stopRecording runs.
     */
    public void startRecording(){

        if(recorder != null)
            recorder.startRecord();
        img_audio.setImageResource(com.CalriLor.android.R.drawable.custom_audio_h);
        recording = true;
        progress_circular.post(new Runnable() {
            int mCost = 0;
            @SuppressLint("DefaultLocale")
            @Override
            public void run() {

                mCost += STEP_MS;
                // Integer division gives whole seconds, from 0 to 8; for example 7980 shows
                // "00:07".
                tv_time.setText(String.format("00:%02d", mCost / 1000));
                progress_circular.setProgress(mCost);
                if (recording) {
                    if (mCost < MAX_RECORD_MS)
                        progress_circular.postDelayed(this, STEP_MS);
                    else
                        stopRecording();
                }
            }
        });
    }

    /**
     * Registers the listener on the converter and then runs the command. The input file (the WAV
     * or the recorder's file) is deleted on both done and failure. On done, an existing output is
     * uploaded on the UI thread; otherwise a toast reports it. A failure is only logged.
     */
    public void convertToG711(String cmd[],String filePath,String outputFile) {

        TsCustomMakeMP4.OnCmdExecListener actionListener = new TsCustomMakeMP4.OnCmdExecListener() {
            @Override
            public void onDone() {
                LogUtil.log("OnCmdExecListener","ffmpegExecute onDone ");
                new File(filePath).delete();
                File file = new File(outputFile);
                if(file.exists()){
                    LogUtil.log("OnCmdExecListener","g711a file="+file.getPath());
                    AcCustomAudio.this.runOnUiThread(()-> uploadConverted(file));

                }else{
                    AcCustomAudio.this.runOnUiThread(()-> showSaveFailed());

                }
            }

            @Override
            public void onFailed() {
                LogUtil.log("OnCmdExecListener","ffmpegExecute failed ");

                new File(filePath).delete();
            }

            @Override
            public void onProgress(float progress) {

            }

            private void uploadConverted(File file) {

                uploadAudioFile(file.getPath());
            }

            private void showSaveFailed() {

                showTextToast("Save file failed");
            }
        };
        // The listener is held by the converter itself, so it is replaced on each conversion and
        // cleared in onDestroy.
        TsCustomMakeMP4.setOnCmdExecListener(actionListener);
        TsCustomMakeMP4.ffmpegExecuteLog(1);
        TsCustomMakeMP4.ffmpegExecute(cmd);

    }

    /**
     * The upload needs the auth response, its oss_cfg and an existing file; otherwise it logs and
     * dismisses the loading indicator without a toast. A non-empty URL from the upload leads on to
     * sendUploadedAudio, while an empty URL or a failure shows the add-failed string.
     */
    public void uploadAudioFile(String file_path){
        showLoading();

        File soundFile = new File(file_path);
        AuthResponse authResponse =  AccountApi.authResponse;
        if(authResponse == null || authResponse.oss_cfg == null
                || !soundFile.exists() ){

            LogUtil.log("soundFile","uploadFile failed！！");
            dismissLoading();
            return;
        }

        AuthResponse.OssCfg oss = authResponse.oss_cfg;
        final String endPoint = "http://"+oss.end_point;

        OssUploader.initOss(this,oss.platform_id, endPoint);

        // The file name is the per-channel name built in onClick, so repeated uploads for the same
        // umid and channel use the same key.
        String objectKey = "tmp/audio/" + soundFile.getName();

        OssUploader.uploadFileAndSign(oss.bucket, objectKey, file_path, new ApiResponse.ResponseListener<String, Boolean>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.log("soundFile","url="+result);
                // The upload callbacks are handed to the UI thread before they touch the loading
                // indicator or toasts.
                AcCustomAudio.this.runOnUiThread(()-> onUrlReady(result, soundFile));
            }

            @Override
            public void onFailure(Boolean e) {
                AcCustomAudio.this.runOnUiThread(()-> onUploadFailed());
            }

            private void onUrlReady(String url, File soundFile) {

                dismissLoading();
                if (!TextUtils.isEmpty(url)) {

                    sendUploadedAudio(soundFile, url);
                } else {

                    showResToast(com.CalriLor.android.R.string.tsstr0723_add_failed);
                }
            }

            private void onUploadFailed() {

                dismissLoading();
                showResToast(com.CalriLor.android.R.string.tsstr0723_add_failed);
            }
        });

    }

    /**
     * A passing check creates the engine, with onTtsInit as its init callback. Any other result
     * opens the installer, and tts stays null on that path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TTS_CHECK) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                tts = new TextToSpeech(this, (int status) -> onTtsInit(status));
            } else {
                Intent installIntent = new Intent();
                installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installIntent);
            }
        }
    }

    /**
     * Listen previews the selected source, restore asks for the system voice, and update converts
     * the selected source and sends it to the device.
     */
    @OnClick({com.CalriLor.android.R.id.btn_restore, com.CalriLor.android.R.id.btn_listen, com.CalriLor.android.R.id.btn_update})
    public void onClick(View v) {

        if (v.getId() == com.CalriLor.android.R.id.btn_listen) {

            if (rb_tts.isChecked()) {

                String text = tv_user_define.getText().toString();
                if (TextUtils.isEmpty(text)) {

                    showTextToast(getString(com.CalriLor.android.R.string.input_text));
                    return;
                }
                speakText(text);
            } else {
                if(recorder != null) {
                    // The recorder's file is missing when nothing has been recorded yet, so the
                    // user is prompted to hold the talk button.
                    if(!recorder.getAudioFile().exists()){
                        showTextToast(getString(com.CalriLor.android.R.string.hold_talk_tips));
                        return;
                    }
                    recorder.play();
                }
            }
        } else if (v.getId() == com.CalriLor.android.R.id.btn_restore) {

            onRestoreClicked();
        } else if (v.getId() == com.CalriLor.android.R.id.btn_update) {
            // For umid "ABC" on channel 0 this gives "D01_ABC_1_audio.g711a"; the channel in the
            // name is 1-based.
            String outputFile = "D01_"+ node.getUmid()+ "_"+ (node.getDev_ch_no()+1) + "_" + "audio.g711a";
            File soundFile = new File(getFilesDir() + "/" + outputFile);
            String g711File = getFilesDir() + "/" + outputFile;

            // Removing the earlier output makes the existence check in onDone reflect this
            // conversion only.
            if(soundFile.exists())
                soundFile.delete();


            if (rb_tts.isChecked()) {

                String text = tv_user_define.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(this, com.CalriLor.android.R.string.input_text, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (tts == null) {
                    showResToast(com.CalriLor.android.R.string.not_support_tts);
                    return;
                }

                // The utterance id comes from the current time and is used only in the listener's
                // logs.
                String utteranceId = String.valueOf(System.currentTimeMillis());
                // The WAV name has one-second resolution, so two taps within the same second share
                // a file name.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");

                String wavFile = getFilesDir() + "/" + simpleDateFormat.format(new Date()) + ".wav";
                LogUtil.log("ProgressListener","wav file name="+wavFile);
                tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {


                    @Override
                    public void onStart(String utteranceId) {

                        LogUtil.log("ProgressListener",utteranceId+" onStart ");

                    }
                    @Override
                    public void onDone(String utteranceId) {

                        LogUtil.log("ProgressListener",utteranceId+" onDone ");

                        //普通格式转换

                        String []sound = {
                                "ffmpeg",
                                "-i",
                                wavFile,
                                "-acodec",
                                "pcm_alaw",
                                "-f",
                                "alaw",
                                "-ac",
                                "1",
                                "-ar",
                                "8000",
                                "-ab",
                                "16k",
                                g711File
                        };

                        // Reads the synthesized WAV and writes headerless mono 8 kHz A-law samples
                        // to the output file, which the listener then uploads.
                        convertToG711(sound,wavFile,g711File);

                    }

                    @Override
                    public void onError(String utteranceId) {

                        showResToast(com.CalriLor.android.R.string.not_support_tts);
                        LogUtil.log("ProgressListener",utteranceId+" onError ");

                    }
                });

                // synthesizeToFile with a File and an utterance id requires API 21; older systems
                // only get the not-supported toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    tts.synthesizeToFile(text, null, new File(wavFile), utteranceId);
                } else {

                    showResToast(com.CalriLor.android.R.string.not_support_tts);
                }

            } else {
                if(recorder != null) {
                    File recFile = recorder.getAudioFile();
                    if(!recFile.exists()) {
                        showTextToast(getString(com.CalriLor.android.R.string.hold_talk_tips));
                        return;
                    }

                    //录制的pcm格式，g711编码
                    String []sound2 = {
                            "ffmpeg",
                            "-f",
                            "s16be",      //16BE
                            "-ac",
                            "1",      // 声道为单
                            "-ar",
                            "8000",   // 采样率为8k
                            "-acodec",
                            "pcm_s16be",
                            "-i",
                            recFile.getAbsolutePath(),
                            "-f",
                            "alaw",
                            "-ac",
                            "1",      // 声道为单
                            "-ar",
                            "8000",   // 采样率为8k
                            "-ab",
                            "16k",
                            g711File
                    };

                    // The recorder's output carries no header, so its format (signed 16-bit
                    // big-endian, mono, 8 kHz) is declared before -i and must match the bytes the
                    // recorder writes.
                    convertToG711(sound2,recFile.getAbsolutePath(),g711File);
                }
            }
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The converter keeps its listener statically, so it would keep this screen alive.
        TsCustomMakeMP4.setOnCmdExecListener(null);
        // stop and then shutdown release the engine; the check is needed because tts is null when
        // the voice-data check never passed.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    public int getLayoutId() {

        return com.CalriLor.android.R.layout.ac_custom_audio;
    }

    /**
     * The voice-data check starts each time initData runs, and the recorder is created here before
     * any talk press can use it.
     */
    @Override
    public void initData() {

        super.initData();

        launchTtsCheck();
        recorder = new AudioRecorder(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState)
    {
        app = (Nknet914MyApplication)getApplicationContext();
        super.initViews(savedInstanceState);

        devId      = getIntent().getStringExtra("sDevId");
        node       = (Cls0723PlayNode)getIntent().getSerializableExtra("node");

        // Setting the maximum to MAX_RECORD_MS makes the bar full exactly when recording stops at
        // 8000 ms.
        progress_circular.setMax(MAX_RECORD_MS);
        progress_circular.setProgress(0);
        img_audio.setImageResource(com.CalriLor.android.R.drawable.custom_audio);


        rg_select.setOnCheckedChangeListener((RadioGroup radioGroup, int id) -> onSourceChanged(radioGroup, id));
        // The spinner's last entry unlocks free text and uses its label as the hint. Any other
        // entry fills the text box with its label and locks it, so the preset phrase is what gets
        // spoken. With four entries, only position 3 unlocks.
        sp_user_define.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if(sp_user_define.getAdapter().getCount() -1 == position) {

                    tv_user_define.setEnabled(true);
                    tv_user_define.setHint(sp_user_define.getSelectedItem().toString());
                }else{
                    tv_user_define.setEnabled(false);
                    tv_user_define.setText(sp_user_define.getSelectedItem().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Down starts recording, and up or cancel stops it; cancel covers a gesture taken over by a
     * parent view. Moves and any other actions are ignored.
     */
    @OnTouch({com.CalriLor.android.R.id.btn_custom_talk})
    public void onTalkTouch(View v, MotionEvent e) {

        if (v.getId() == com.CalriLor.android.R.id.btn_custom_talk) {

            switch (e.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    startRecording();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    stopRecording();
                    break;
            }
        }
    }

}
