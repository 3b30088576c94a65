/*
 * Shows one photo album's cover, title, count and size, passed in as intent extras by
 * PhotoFragment, and lets the user obtain its download info. Tapping save shows a rewarded video
 * ad under CODE_10, and only a rewarded result asks PhotoPresenter to load the album's PhotoPan.
 * showLoading shows a progress dialog and showPhotoPan closes it. A null pan then gives a toast
 * and closes the screen, while a non-null pan opens PhotoSuccessDialog, whose dismissal finishes
 * the activity.
 */
package x.y.photo.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.means.paperwork.subscribe.R;

import app.constants.StateCodes;
import app.photo.presenter.PhotoPresenter;
import app.photo.view.PhotoView;
import app.util.AppConfig;
import app.util.ImageLoader;
import app.util.ToastUtils;
import app.ads.PermissionHelper;
import ad.listener.RewardAdCallback;
import ad.reward.PermissionResult;

import java.util.List;

import x.y.base.BaseActivity;
import x.y.bise.widget.TitleView;
import x.y.photo.bean.Photo;
import x.y.photo.bean.PhotoPan;
import x.y.photo.dialog.PhotoSuccessDialog;

/**
 * 相册
 */
public class PictureActivity extends BaseActivity<PhotoPresenter> implements PhotoView {

    public String photoId;


    public void complete(String msg) {
        // The message is ignored, and only the progress dialog is closed.
        closeProgressDialog();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String img = intent.getStringExtra("cover");
        String title = intent.getStringExtra("title");
        String num = intent.getStringExtra("num");
        String size = intent.getStringExtra("size");
        photoId = intent.getStringExtra("id");

        ((TextView) findViewById(R.id.task_titlw)).setText(title);
        ((TextView) findViewById(R.id.tv_num)).setText(String.format("%s张", num));
        ((TextView) findViewById(R.id.tv_size)).setText(size);

        ImageView cover = findViewById(R.id.task_cover);
        ImageLoader.getInstance().loadImage(cover, img);

        TextView save = findViewById(R.id.btn_save);
        save.setText(AppConfig.getInstance().getConfig().getBox_pan_save());
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionHelper.showDefaultVideoAd(getContext(), StateCodes.CODE_10, new RewardAdCallback() {
                    @Override
                    public void onRewardCompleted(PermissionResult result) {
                        if (result.isRewarded() && presenter != null) {
                            presenter.loadPhotoPan(photoId);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initViews() {
        TextView panTitle = findViewById(R.id.tv_pan_title);
        panTitle.setText(AppConfig.getInstance().getConfig().getBox_pan_title());

        TitleView titleView = findViewById(R.id.title_view);
        titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle state) {

        // Set before super.onCreate and before the content view is attached.
        setStatusBarTranslucent(true);

        super.onCreate(state);
        setContentView(R.layout.activity_photo);

        // presenter is created here and checked for null in the save callback before loadPhotoPan
        // is called.
        presenter = new PhotoPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showPhotoList(List<Photo> photoList) {
        // nothing to do
    }

    @Override
    public void showPhotoPan(PhotoPan pan) {
        // The progress dialog is closed before the finishing check, so it never stays open once a
        // result arrives.
        closeProgressDialog();
        if (isFinishing()) return;

        // 展示网盘信息
        if (pan == null) {
            // A null pan is treated as success: the success text is shown and the screen closes.
            ToastUtils.showCenter(AppConfig.getInstance().getConfig().getText_dec_success());
            finish();
            return;
        }

        try {
            PhotoSuccessDialog dialog = new PhotoSuccessDialog(this);
            dialog.setContent(pan.getDownload_info(), pan.getDownload_url());
            // The dialog can only be dismissed by its close button, which therefore also ends this
            // screen.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
            dialog.show();
        } catch (Throwable e) {
            // If building or showing the dialog throws, the trace is printed and the screen stays
            // open.
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(String title, String content) {
        showProgressLoading(content);
    }

    public void showError(String title, int errNo, String errMsg) {
    }
}
