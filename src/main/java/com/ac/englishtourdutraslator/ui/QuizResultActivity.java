/*
 * Shows the quiz score passed in as string extras, offers a replay button and a score-image share,
 * and loads a banner ad. onCreate builds and initialises the ads helper before initViews, because
 * initViews asks that helper for a banner. initViews finds the four result TextViews before
 * calling showResults, which writes into them. Play again closes this screen and opens either the
 * main screen or a new quiz, depending on the app-wide quizLaunchMode. Share hides the share
 * controls, captures the result card, saves it and shares a FileProvider URI, or sends the user to
 * app settings when image-read permission is missing.
 */
package com.ac.englishtourdutraslator.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.UrduTranslatorApp;
import com.ac.englishtourdutraslator.customads.LogM;
import com.ac.englishtourdutraslator.utils.DebugLogger;
import com.ac.englishtourdutraslator.utils.ShareImageHelper;
import com.ac.englishtourdutraslator.utils.UrduAllInOneAdsUtils;

import java.io.File;

public class QuizResultActivity extends AppCompatActivity {

    TextView tv_tot_que, tv_tot_right, tv_tot_wrong;
    TextView tv_tot_skip_que;
    RelativeLayout tv_play_again, tv_share;
    LinearLayout shareScoreLayout;
    CardView result_card_view;
    UrduAllInOneAdsUtils adsUtils;
    FrameLayout bannerAdContainer;
    /**
     * Reassigned on every share attempt to the image-read permission that matches the running API
     * level, and read only inside shareScoreImage.
     */
    private String READ_STORAGE_ACCESS_PERMISSION; // The permission being requested

    private void initViews() {

        tv_tot_que = findViewById(R.id.tv_total_que);
        tv_tot_skip_que = findViewById(R.id.tv_total_skip_que);
        tv_tot_right = findViewById(R.id.tv_total_right);
        tv_tot_wrong = findViewById(R.id.tv_total_wrong);
        // Must come after the four TextView lookups above, since showResults calls setText on each
        // of them.
        showResults();
        tv_play_again = findViewById(R.id.tv_play_again);
        shareScoreLayout = findViewById(R.id.sharescorell);
        result_card_view = findViewById(R.id.result_view);
        // banner ads

        bannerAdContainer = findViewById(R.id.bannerResult);
        // adsUtils was created and initialised in onCreate before initViews was called, so it is
        // non-null here.
        adsUtils.showBannerAd(bannerAdContainer);
        // Play again button click event
        tv_play_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish() takes this result screen off the back stack, so Back from the next
                // screen does not return here.
                finish();

                // A quizLaunchMode of exactly 1 opens UrduMainActivity_New; any other value opens
                // QuizActivity.
                if (UrduTranslatorApp.quizLaunchMode == 1) {
                    Intent i = new Intent(QuizResultActivity.this, UrduMainActivity_New.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(QuizResultActivity.this, QuizActivity.class);
                    startActivity(i);
                }
            }
        });

        tv_share = findViewById(R.id.tv_share_score);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Handler is bound to the main looper because the click arrives on the UI
                // thread, so the capture runs there 100 ms after the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Hide the share buttons while the result card is captured, then show them again
                        shareScoreLayout.setVisibility(View.INVISIBLE);
                        shareScoreImage(result_card_view);
                        shareScoreLayout.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        });
    }
    private void shareScoreImage(ViewGroup viewGroup) {
        // API 33 (TIRAMISU) and later check READ_MEDIA_IMAGES; older versions check
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check against the specific permission
            READ_STORAGE_ACCESS_PERMISSION = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            // Check against the deprecated permission
            READ_STORAGE_ACCESS_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        // Check permissions
        int readPermissionState = ContextCompat.checkSelfPermission(this,
                READ_STORAGE_ACCESS_PERMISSION);

        // The permission is only checked here and never requested; when it is denied, the else
        // branch opens this app's details page in system settings.
        if (readPermissionState == PackageManager.PERMISSION_GRANTED) {

            // saveImage's boolean result picks between sharing and the error toast; the share path
            // then reads ShareImageHelper.savedImagePath.
            if (ShareImageHelper.saveImage(ShareImageHelper.captureView(viewGroup), this)) {

                // The authority is the package name plus ".fileprovider", and it must match a
                // provider declared for this app; getUriForFile throws IllegalArgumentException
                // when the file lies outside that provider's configured paths.
                Uri imageUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider", new File(ShareImageHelper.savedImagePath.toString()));

                LogM.d("imageshare", "::" + imageUri);
                LogM.d("imageshare", "::" + ShareImageHelper.savedImagePath.toString());

                ShareImageHelper.shareImage(imageUri, this);

            } else {
                Toast.makeText(this, "Some Issue", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please Provide Storage permision \uD83D\uDD75\uD83D\uDD75\uD83D\uDD75", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            // It is started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
            // set on the intent above.
            getApplicationContext().startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Edge-to-edge drawing is turned on only for API 35 (VANILLA_ICE_CREAM) and later, before
        // super.onCreate.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM){

            EdgeToEdge.enable(this);

        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz_result);
        adsUtils = new UrduAllInOneAdsUtils(this);
        // initAds runs before initViews, which calls showBannerAd on this same helper.
        adsUtils.initAds();
        // Call Init View Method for Initialize All Views
        initViews();

    }

    /**
     * Reads rightAns, wrongAns and skipQus as string extras; parseInt throws NumberFormatException
     * if rightAns or wrongAns is missing or not numeric. Example: rightAns "7", wrongAns "3" and a
     * totQuestion resource of "10" show "10" in tv_tot_right and "70|100" in tv_tot_que.
     */
    void showResults() {

        Intent i = getIntent();
        // Counts attempted questions only (right plus wrong); skipped ones are not included, and
        // the sum is shown in tv_tot_right.
        int tot = Integer.parseInt(i.getStringExtra("rightAns")) + Integer.parseInt(i.getStringExtra("wrongAns"));
        tv_tot_right.setText("" + tot);
        tv_tot_wrong.setText("Wrong attemp ans " + i.getStringExtra("wrongAns"));
        // Both sides are scaled by 10, so the totQuestion string resource must parse as an int.
        tv_tot_que.setText(Integer.parseInt(i.getStringExtra("rightAns")) * 10 + "|" + Integer.parseInt(getResources().getString(R.string.totQuestion)) * 10);
        DebugLogger.log("Action : " + i.getStringExtra("action_activity"));
        // If skipQus is absent, string concatenation with null shows the text "null".
        tv_tot_skip_que.setText("" + i.getStringExtra("skipQus"));
    }
}
