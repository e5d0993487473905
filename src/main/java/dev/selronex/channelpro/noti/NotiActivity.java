/*
 * Shows the title, content and extra content from its intent extras in three TextViews, hiding
 * each one whose text is null or empty. onCreate binds the views with ButterKnife and shows the
 * launching intent. onNewIntent shows a later intent's texts in the same instance. The OK button
 * closes the screen.
 */
package dev.selronex.channelpro.noti;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.selronex.channelpro.R;

public class NotiActivity extends Activity {
    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvExtraContent)
    TextView tvExtraContent;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The three texts are handled the same way. Example: an empty title with content "Hi" hides
     * tvTitle and shows "Hi".
     */
    public final void showNotiTexts(Intent intent) {
        String title = intent.getStringExtra("noti_title");
        String content = intent.getStringExtra("noti_content");
        String extraContent = intent.getStringExtra("noti_extra_content");
        if (TextUtils.isEmpty(title)) {
            this.tvTitle.setVisibility(View.GONE);
        } else {
            this.tvTitle.setVisibility(View.VISIBLE);
            this.tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            this.tvContent.setVisibility(View.GONE);
        } else {
            this.tvContent.setVisibility(View.VISIBLE);
            this.tvContent.setText(content);
        }
        if (TextUtils.isEmpty(extraContent)) {
            this.tvExtraContent.setVisibility(View.GONE);
        } else {
            this.tvExtraContent.setVisibility(View.VISIBLE);
            this.tvExtraContent.setText(extraContent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_noti);
        // A touch outside the window does not close the activity, so only the OK button or back
        // dismisses it.
        setFinishOnTouchOutside(false);
        setTitle(null);
        // Binding must come before showNotiTexts, because the TextView fields are null until bind
        // fills them.
        ButterKnife.bind(this);
        showNotiTexts(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is read from the argument, because getIntent() still returns the
        // launching one.
        showNotiTexts(intent);
    }

    @OnClick({R.id.btnOk})
    public void onOkClick(View view) {
        finish();
    }
}
