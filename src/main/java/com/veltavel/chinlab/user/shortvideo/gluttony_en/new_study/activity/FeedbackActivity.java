/*
 * Collects a feedback report: the user picks one of five category rows, types text of up to 500
 * weighted characters, and may attach photos, then the submit button posts it all to the server.
 * Attaching a photo runs addImage, the storage-permission check, getPhoto, the picker result in
 * onActivityResult, a background copy into the app's cache folder, then uploadImage. uploadImage
 * sends the file to cloud storage and registers the returned key with the server. Keys collected
 * in upStrs are joined into one comma-separated string at submit time. select_index, is_uploading
 * and the shared myViewHolder link these stages, and the submit button is enabled only while text
 * and a category are both present.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.QNUploadUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DeviceUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.TakePhoneUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.FeedInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.QNUploadHandler;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.FeedbackAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation lets the permissions library generate FeedbackActivityPermissionsDispatcher,
 * which calls getPhoto only once the storage permission is held.
 */
@RuntimePermissions
public class FeedbackActivity extends BaseActivity implements FeedInterface {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.rl_5)
    RelativeLayout rl5;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.nested)
    NestedScrollView nested;
    private FeedbackAdapter feedbackAdapter;
    /**
     * Local paths of attached photos in display order; the adapter shows this list and its size
     * feeds the "n/4" counter.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Storage keys of photos whose upload and server registration both succeeded, appended in
     * completion order and joined for submission.
     */
    private List<String> upStrs = new ArrayList<>();
    private TakePhoneUtils takePhoneUtils;
    private QNUploadUtils instance;
    /**
     * Set at the start of uploadImage and cleared once no upload is still running; while
     * set, tapping submit only shows a waiting message.
     */
    private boolean is_uploading;
    /**
     * Number of uploads still running.
     */
    private final AtomicInteger uploadCount = new AtomicInteger();
    /**
     * Storage key of each attached photo, by its local path.
     */
    private final Map<String, String> upKeys = new HashMap<>();
    /**
     * Category labels, indexed by select_index minus one.
     */
    private String[] types = {"改进建议", "屏幕适配", "程序崩溃", "内容问题", "帐号问题", "其他问题"};
    /**
     * 0 means no category is chosen; 1 to 5 match the rows rl1 to rl5.
     */
    private int select_index = 0;
    /**
     * Category text sent with the report; it is empty until a row is chosen.
     */
    private String fb_cate = "";
    /**
     * Holder passed in by the adapter's add action; the next copied photo and its progress bar are
     * tied to it.
     */
    private FeedbackAdapter.MyViewHolder myViewHolder;
    /**
     * Holders kept in step with strings, one per attached photo.
     */
    private List<FeedbackAdapter.MyViewHolder> viewHolders=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Pan mode keeps the focused input visible by shifting the window instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int position) {
                finish();
            }
        }));
        tvTitle.setText("意见反馈");
        btnComplete.setVisibility(View.VISIBLE);
        btnComplete.setText("提交");
        // Submit starts disabled; the text watcher and the category clicks re-evaluate it.
        btnComplete.setClickable(false);
        btnComplete.setBackgroundResource(R.drawable.btn_target_unclick);
        btnComplete.setTextColor(getResources().getColor(R.color.white65));
        // Returning false from canScrollVertically stops the horizontal photo strip from taking
        // vertical scroll gestures, so the surrounding scroll view handles them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The activity is passed as the FeedInterface whose clickImage, deleteImage and addImage
        // handle the strip's actions.
        feedbackAdapter = new FeedbackAdapter(strings, this, this);
        recyclerView.setAdapter(feedbackAdapter);

        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Checks run in order: a pending upload blocks first, then the 500-unit limit from
                // getTextLength, so 260 Chinese characters count as 520 and are refused.
                if (is_uploading) {
                    SnackBarUtils.showSuccess(FeedbackActivity.this, R.string.uploading);
                } else if (getTextLength(et.getText().toString()) > 500) {
                    SnackBarUtils.showSuccess(FeedbackActivity.this, R.string.input_too_much);
                } else {
                    // Images stay an empty string when no upload has finished.
                    String images = "";
                    if (upStrs.size() > 0) {
                        images = getUpStrings();
                    }
                    try {
                        // Sends the trimmed text with the chosen category and the joined image
                        // keys.
                        postData(et.getText().toString().trim(), fb_cate, images);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // init must run before any photo is picked, because getPhoto and onActivityResult both use
        // takePhoneUtils.
        // Setting the listener made the button clickable again; it stays off until text and category are there.
        btnComplete.setClickable(false);
        init();
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only when the box has text and a category is chosen.
                if (et.getText().length() == 0 || select_index == 0) {
                    btnComplete.setClickable(false);
                    btnComplete.setBackgroundResource(R.drawable.btn_target_unclick);
                    btnComplete.setTextColor(getResources().getColor(R.color.white65));
                } else {
                    btnComplete.setClickable(true);
                    btnComplete.setBackgroundResource(R.drawable.btn_complete_new);
                    btnComplete.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the weighted length of the trimmed text: "hi你" gives 3 + 1 = 4
                // and shows "4/500".
                tvNum.setText(getTextLength(et.getText().toString().trim()) + "/500");
            }
        });

    }

    private void setSeraver() {

    }

    /**
     * Posts the report with the app's version name, the OS version and the device model. The
     * parameters are the report text, the category and the comma-joined image keys, in that order.
     */
    private void postData(String trim, String s, String s1) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        RetrofitClient.getInstance(FeedbackActivity.this).HttpPost(RetrofitClient.apiService.createUserFeedBack(PublicResource.getInstance().getUserId(),
                trim, s, s1, packageInfo.versionName, DeviceUtils.getSystemVersion(), DeviceUtils.getSystemModel()), new HttpCallBack(FeedbackActivity.this) {

            @Override
            protected void onFailure(Throwable e, boolean isCancelled, BaseResult result) {
                SnackBarUtils.showSuccess(FeedbackActivity.this, R.string.feed_back_failed);
            }

            @Override
            protected void onSuccess(BaseResult result) {
                // Only state 0 counts as success: result code 4321 is set for the caller and the
                // screen closes. Any other state, or a transport failure, only shows a failure
                // message and keeps the form.
                if (result.getState() == 0) {
                    setResult(4321);
                    SnackBarUtils.showSuccess(FeedbackActivity.this, R.string.thanks_for_report);
                    finish();
                } else {
                    SnackBarUtils.showSuccess(FeedbackActivity.this, R.string.feed_back_failed);
                }
            }
        });
    }

    /**
     * Joins upStrs with commas and no trailing separator, so [a, b, c] becomes "a,b,c" and a
     * single key is returned as it is.
     */
    private String getUpStrings() {
        String images = "";
        for (int i = 0; i < upStrs.size(); i++) {
            if (i == upStrs.size() - 1) {
                images += upStrs.get(i);
            } else {
                images += upStrs.get(i) + ",";
            }
        }
        return images;
    }

    /**
     * Uploads one local file in two steps: the file goes to storage through QNUploadUtils, then
     * the returned key is reported to the server with UpdateImage. The key is added to upStrs only
     * when that second call succeeds, so the submission lists only registered images. The holder's
     * progress overlay is shown here and hidden when the storage upload fails or the server call ends, whether it succeeds or
     * fails.
     */
    private void uploadImage(String file, FeedbackAdapter.MyViewHolder myViewHolder) {
        uploadCount.incrementAndGet();
        is_uploading = true;
        myViewHolder.fl_pb.setVisibility(View.VISIBLE);
        instance = QNUploadUtils.getInstance(FeedbackActivity.this);
        // The key is "avatar/" plus the last four characters of the user id, the current
        // milliseconds and ".png". A user id ending "1234" at time 5000 gives
        // "avatar/12345000.png". The user id must be at least four characters long, or substring
        // throws.
        String imageKey = "avatar/" + PublicResource.getInstance().getUserId().substring(PublicResource.getInstance().getUserId().length() - 4, PublicResource.getInstance().getUserId().length())
                + System.currentTimeMillis() + ".png";
        upKeys.put(file, imageKey);
        instance.UploadFile(file, imageKey, null, new QNUploadHandler() {
            @Override
            public void onComplete(final String key) {
                RetrofitClient.getInstance(FeedbackActivity.this).HttpPost(RetrofitClient.apiService.UpdateImage(PublicResource.getInstance().getUserId(), key), new HttpCallBack(FeedbackActivity.this) {
                    @Override
                    protected void onSuccess(BaseResult result) {
                        Logs.e("上传:onSuccess");
                        is_uploading = uploadCount.decrementAndGet() > 0;
                        upStrs.add(key);
                        // View.post runs the UI change on the main thread, since this callback may
                        // arrive on another thread.
                        tvTitle.post(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.fl_pb.setVisibility(View.GONE);
                            }
                        });


                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isCancelled, BaseResult result) {
                        Logs.e("上传:onFailure");
                        is_uploading = uploadCount.decrementAndGet() > 0;
                        tvTitle.post(new Runnable() {
                            @Override
                            public void run() {

                                myViewHolder.fl_pb.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(String msg) {
                //上传失败
                is_uploading = uploadCount.decrementAndGet() > 0;
                tvTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        myViewHolder.fl_pb.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onProgress(double percent) {
                tvTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        myViewHolder.pb.setMax(100);
                        // percent is scaled as a 0 to 1 fraction: 0.42 becomes progress 42 of 100,
                        // and the int cast truncates, so 0.999 shows 99.
                        myViewHolder.pb.setProgress((int) (percent*100));
                    }
                });
            }
        });
    }

    /**
     * 计算字符串实际长度
     *   如果包含全角字符, 那么计算出来的长度按两个字节计算,
     *   如果全部为半角字符，那么计算出来的结果按一个字节计算
     * 公式：字节数 = 字符总数 + 中文字符总数
     */
    public int getTextLength(String text) {
        // Each char above 0xFF adds one: "ab中文" gives 4 + 2 = 6. An emoji is two surrogate chars,
        // both above 0xFF, so it adds 4.
        int length = text.length(); //文本字数
        for (int i = 0; i < text.length(); ++i) {
            if (text.charAt(i) > 0xFF) {
                length += 1;
            }
        }
        return length;
    }

    /**
     * The rows act as a single-choice toggle: tapping the chosen row clears the choice and hides
     * its check mark, and tapping another row shows only that row's mark.
     */
    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                if (select_index == 1) {
                    select_index = 0;
                    iv1.setVisibility(View.GONE);
                    fb_cate = "";
                } else {
                    select_index = 1;
                    fb_cate = "改进建议";
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    iv4.setVisibility(View.GONE);
                    iv5.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_2:
                if (select_index == 2) {
                    select_index = 0;
                    iv2.setVisibility(View.GONE);
                } else {
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.GONE);
                    iv4.setVisibility(View.GONE);
                    iv5.setVisibility(View.GONE);
                    select_index = 2;
                }
                break;
            case R.id.rl_3:
                if (select_index == 3) {
                    select_index = 0;
                    iv3.setVisibility(View.GONE);
                } else {
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.VISIBLE);
                    iv4.setVisibility(View.GONE);
                    iv5.setVisibility(View.GONE);
                    select_index = 3;
                }
                break;
            case R.id.rl_4:
                if (select_index == 4) {
                    select_index = 0;
                    iv4.setVisibility(View.GONE);
                } else {
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    iv4.setVisibility(View.VISIBLE);
                    iv5.setVisibility(View.GONE);
                    select_index = 4;
                }
                break;
            case R.id.rl_5:
                if (select_index == 5) {
                    select_index = 0;
                    iv5.setVisibility(View.GONE);
                } else {
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    iv4.setVisibility(View.GONE);
                    iv5.setVisibility(View.VISIBLE);
                    select_index = 5;
                }
                break;
        }
        if (select_index > 0) {
            // The category text comes from the index, so select_index 3 picks types[2].
            fb_cate = types[select_index - 1];
        }
        // Applies the same enabling rule as the text watcher but measures trimmed text, so
        // whitespace alone keeps submit disabled here.
        if (select_index == 0 || et.getText().toString().trim().isEmpty()) {
            btnComplete.setClickable(false);
            btnComplete.setBackgroundResource(R.drawable.btn_target_unclick);
            btnComplete.setTextColor(getResources().getColor(R.color.white65));
        } else {
            btnComplete.setClickable(true);
            btnComplete.setBackgroundResource(R.drawable.btn_complete_new);
            btnComplete.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void clickImage(String path, int position) {
        // Opens the local image in ImageVideoActivity, passing the path with the "iv_avatar" and
        // "is_local" flags set to true.
        Intent intent = new Intent(FeedbackActivity.this, ImageVideoActivity.class);
        Bundle bundle=new Bundle();
        intent.putExtra("image", path);
        intent.putExtra("iv_avatar", true);
        intent.putExtra("is_local", true);
        startActivity(intent,bundle);

    }

    @Override
    public void deleteImage(String path, int position) {
        // Each list is trimmed only if it reaches the position; upStrs loses the key registered
        // for that photo, if any, because it holds only finished uploads in completion order.
        if (position < strings.size()) {
            upStrs.remove(upKeys.remove(strings.get(position)));
            strings.remove(position);
        }
        if (position < viewHolders.size()) {
            viewHolders.remove(position);
        }
        // The adapter and the counter are refreshed from strings, which drives the displayed
        // strip.
        feedbackAdapter.setData(strings);
        tvSize.setText(strings.size() + "/4");
    }


    @Override
    public void addImage(FeedbackAdapter.MyViewHolder myViewHolder) {
        // The holder is stored first because the copy and upload that follow the picker result
        // read myViewHolder rather than receiving it.
        this.myViewHolder = myViewHolder;
        // Goes through the generated dispatcher, so getPhoto runs only once the storage permission
        // is granted.
        FeedbackActivityPermissionsDispatcher.getPhotoWithPermissionCheck(FeedbackActivity.this);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getPhoto() {
        FileUtil.CreatePath(this.getApplicationContext());
        // The result comes back through onActivityResult, which forwards it to takePhoneUtils and
        // then to the onFinish listener set in init.
        takePhoneUtils.selectPhoto();
    }

    private void init() {
        takePhoneUtils = new TakePhoneUtils(this, new TakePhoneUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                // The copy target sits in the shoot cache folder under Config.LOCAL_PATH and is
                // named by the current milliseconds, so repeated picks don't overwrite each other.
                File photo = new File(Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/" + System.currentTimeMillis() + ".png");
                copyPublicDir2PackageDir(outputUri, photo);
            }
        }, false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (takePhoneUtils != null) {
            // Forwards every result to the helper, whose listener then starts
            // copyPublicDir2PackageDir.
            takePhoneUtils.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    /**
     * 复制公共目录到项目目录
     */
    public void copyPublicDir2PackageDir(final Uri source, File target) {
        // The first observeOn moves the map step onto a new thread so the copy stays off the main
        // thread; the second brings onNext back to the main thread for the list and view updates.
        Observable.just(target).observeOn(Schedulers.newThread()).map(new Function<File, File>() {
            @Override
            public File apply(File target) {
                try (InputStream inputStream = getContentResolver().openInputStream(source);
                     FileOutputStream fileOutputStream = new FileOutputStream(target)) {
                    int byteread = 0;
                    byte[] buffer = new byte[1024];
                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    while ((byteread = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, byteread);
                    }


                    inputStream.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();

                } catch (Exception e) {
                    // A copy error prints the trace and ends the stream with an error, so onNext
                    // never adds or uploads the target.
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
                return target;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(File file) {
                String paths = file.getAbsolutePath();
                // The path and the holder are added together, so strings and viewHolders keep the
                // same indices.
                strings.add(paths);
                viewHolders.add(myViewHolder);
                feedbackAdapter.setData(strings);
                tvSize.setText(strings.size() + "/4");

                // The upload starts right away, and the submit button refuses to send until it
                // completes.
                uploadImage(paths, myViewHolder);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // instance is set only once uploadImage has run, hence the null check before
        // removeCallback.
        if (instance != null) {
            instance.removeCallback();
        }
    }
}
