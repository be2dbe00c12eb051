/*
 * Shows a saved map snapshot and lets the user share it or go back. The image's content URI
 * arrives as the "snapshot" string extra and is loaded from the media store in onCreate. The same
 * URI string is attached as the stream when sharing. Button labels follow the language setting and
 * are set on every start, along with the launchState-driven screen transition.
 */
package bd.com.elites.dmp.map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import bd.com.elites.dmp.R;
import bd.com.elites.dmp.ui.AppSettings;
import bd.com.elites.dmp.ui.MenuActivity;

import java.io.FileNotFoundException;
import java.io.IOException;

public class SnapShotActivity extends MenuActivity implements View.OnClickListener {
    ImageView snapshotView;
    Button backButton;
    Button shareButton;
    String imageUri;
    int launchState = 0;

    @Override
    public void onClick(View v) {
        // Back only finishes this activity, which returns to whatever started it.
        if (v == backButton) {
            finish();
        } else if (v == shareButton) {
            // A chooser opens so the user picks the target app. The image goes as EXTRA_STREAM,
            // with a subject and a body text from resources.
            Intent shareintent = new Intent(Intent.ACTION_SEND);
            shareintent.setType("image/*");

            shareintent.putExtra(Intent.EXTRA_TEXT, getResources()
                    .getString(R.string.share_pic_body));
            shareintent.putExtra(Intent.EXTRA_SUBJECT, "Map");
            shareintent.putExtra(Intent.EXTRA_STREAM,
                    Uri.parse(imageUri));
            startActivity(Intent.createChooser(shareintent, "Share Image"));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.snapshot_activity);
        // A fresh launch plays the slide-in-left transition here and sets launchState to 1, which
        // the first onStart raises to 2; later starts, and a restore, play slide-in-right.
        if (savedInstanceState == null) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            launchState = 1;
        } else {
            launchState = 2;
        }
        backButton = (Button) findViewById(R.id.buttonBack);
        shareButton = (Button) findViewById(R.id.buttonShare);
        snapshotView = (ImageView) findViewById(R.id.imageViewSnapshot);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        Intent intent = getIntent();
        // The same URI string is used both for loading the image here and for sharing it.
        imageUri = intent.getStringExtra("snapshot");
        // If the image cannot be read, the error is printed and the image view stays empty. The
        // buttons still work.
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(imageUri));
            snapshotView.setImageBitmap(bitmap);
            snapshotView.invalidate();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Labels are set here rather than in onCreate, so a language change made while the activity
     * was stopped shows up on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        String shareButtonText = "Share";
        String backButtonText = "Back";
        if (AppSettings.languagePreference == 1) {
            shareButtonText = "অন্যকে পাঠান";
            backButtonText = "ম্যাপে ফিরে যান";
        }
        shareButton.setText(shareButtonText);
        backButton.setText(backButtonText);
        if (launchState > 1) {
            overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_right);
        } else if (launchState == 1) {
            launchState += 1;
        }
    }

}
