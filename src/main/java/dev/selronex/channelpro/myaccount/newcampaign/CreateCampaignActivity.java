/*
 * Screen for confirming a new campaign for one video. It receives a CampaignResult through the
 * launching Intent, shows its thumbnail and a label for the campaign type, and turns the amount
 * typed into edValue into a coin cost. The cost uses a per-type rate, a watch-time multiplier from
 * the spinner, and min/max bounds from SubProApplication. bindCampaignDetails does all the wiring
 * and must run after the views are bound and campaignResult is set. The save button opens a
 * confirmation dialog whose agree button hands the campaign to CreateCampaignClickListener.
 */
package dev.selronex.channelpro.myaccount.newcampaign;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;
import dev.selronex.channelpro.basemodel.CampaignResult;
import dev.selronex.channelpro.earncoin.DismissDialogListener;

import java.math.BigInteger;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.PrefHelper;

public class CreateCampaignActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.edValue)
    EditText edValue;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;


    @BindView(R.id.tvInputEstimate)
    TextView tvInputEstimate;
    @BindView(R.id.tvCoinConverted)
    TextView tvCoinConverted;
    @BindView(R.id.spnWatchTime)
    Spinner spnWatchTime;
    @BindView(R.id.coin)
    TextView tvCoin;

    @BindView(R.id.tvMaxMin)
    TextView tvMaxMin;
    /**
     * Set from the Intent in onCreate and read by every listener registered in
     * bindCampaignDetails.
     */
    public CampaignResult campaignResult;
    /**
     * These are defaults until bindCampaignDetails replaces them from SubProApplication.
     * coinPerUnit keeps its current value when the type is not "1", "2" or "3".
     */
    public int coinPerUnit = 10;

    public int minValue = 0;
    public int maxValue = 1000;


    /**
     * Switches the campaign to type "2" and rebinds the screen from the updated campaignResult. It
     * then puts 10 in edValue so the text watcher recomputes the cost with the newly loaded rate,
     * and finally dismisses the dialog.
     */
    public static void applyViewsCampaignType(CreateCampaignActivity activity, Dialog dialog) {
        activity.campaignResult.setCampaignType("2");
        activity.bindCampaignDetails();
        activity.edValue.setText("10");

        dialog.dismiss();
    }

    public final void bindCampaignDetails() {


        Picasso.get().load(campaignResult.getThumb()).into(ivThumb);

        // Types "1" and "2" get their own labels; any other type, including "3", gets the last
        // one.
        if (campaignResult.type.equals("1")) {
            tvInputEstimate.setText("Number Subs, Likes");
        }else if (campaignResult.type.equals("2")) {
            tvInputEstimate.setText("Number Views");
        } else {
            tvInputEstimate.setText("Number Likes, View");
        }


        // Inside the lambda, this is the activity, which CreateCampaignClickListener receives
        // along with the dialog and the campaign. The cancel button only dismisses the dialog.
        btnSave.setOnClickListener((view) -> {

            CampaignResult camp = campaignResult;
            AlertDialog.Builder builder = new AlertDialog.Builder(CreateCampaignActivity.this);
            LayoutInflater li = LayoutInflater.from(CreateCampaignActivity.this);
            View dialogView = li.inflate(R.layout.dialog_create_campaign, null);

            Button btnAgree = dialogView.findViewById(R.id.btnAgree);
            Button btnCancel = dialogView.findViewById(R.id.btnCancel);
            TextView tvContent = dialogView.findViewById(R.id.tvContent);
            tvContent.setText(getString(R.string.confirm_create_campaign));

            builder.setView(dialogView);

            final AlertDialog alert = builder.create();
            alert.show();
            btnAgree.setOnClickListener(new CreateCampaignClickListener(this, alert, camp));
            btnCancel.setOnClickListener(new DismissDialogListener(alert));
        });

        edValue.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String inputString= s.toString().trim();
                // isNumeric and the length check run before parseInt. Anything of 8 characters or
                // fewer fits in an int, so parseInt does not overflow here.
                if (!AppUtils.isNumeric(inputString) || inputString.length()>=9 || Integer.parseInt(inputString)<minValue || Integer.parseInt(inputString)>maxValue){
                    tvCoinConverted.setText(getString(R.string.invalid_number));
                    tvCoinConverted.setTextColor(getResources().getColor(R.color.red_F44336));
                }else {
                    // Each spinner step adds half to the rate: position 0 gives 1.0, 1 gives 1.5
                    // and 2 gives 2.0. With 100 typed, coinPerUnit 10 and position 2, the shown
                    // cost is 100 * 10 * 2.0 = 2000.0.
                    double rateTime= 1+ 0.5*spnWatchTime.getSelectedItemPosition();
                    tvCoinConverted.setText(getString(R.string.coin_converted,
                            Integer.parseInt(inputString) * coinPerUnit * rateTime));
                    tvCoinConverted.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        spnWatchTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An empty field leaves the label unchanged when the watch time changes.
                if(edValue.getText().toString().length()==0)return;
                // The same minValue/maxValue bounds as the text watcher. Failing input leaves the
                // text watcher's "Invalid number" label as it is.
                if (AppUtils.isNumeric(edValue.getText().toString()) && edValue.getText().length()<9 && Integer.parseInt(edValue.getText().toString())>=minValue && Integer.parseInt(edValue.getText().toString())<=maxValue){
                    double rateTime= 1+ 0.5*spnWatchTime.getSelectedItemPosition();
                    tvCoinConverted.setText(getString(R.string.coin_converted,
                            Integer.parseInt(edValue.getText().toString()) * coinPerUnit * rateTime));
                    tvCoinConverted.setTextColor(getResources().getColor(R.color.colorPrimary));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The stored point balance is parsed as a long, so a value that is not a whole number
        // throws NumberFormatException here.
        String strPoint = PrefHelper.getString("pref_user_point");
        BigInteger bigInteger = BigInteger.valueOf(Long.valueOf(strPoint));
        tvCoin.setText(AppUtils.formatNumber(bigInteger));

        // These bounds and coinPerUnit are assigned after the listeners are registered. That works
        // because the listeners read the fields only when they fire.
        maxValue = Integer.parseInt(SubProApplication.campaignMax);
        minValue= Integer.parseInt(SubProApplication.campaignMin);

        tvMaxMin.setText("(min: "  + minValue + ", max: " + maxValue + ")");

        if (campaignResult.type.equals("1")) {
            coinPerUnit = Integer.parseInt(SubProApplication.coinCreateCampaignSub);
        } else if (campaignResult.type.equals("2")) {
            coinPerUnit = Integer.parseInt(SubProApplication.coinCreateCampaignView);
        } else if (campaignResult.type.equals("3")) {
            coinPerUnit = Integer.parseInt(SubProApplication.coinCreateCampaignLike);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cp);
        // ButterKnife.bind fills the @BindView fields, so it has to come before
        // bindCampaignDetails or any other use of the views.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener((view) -> finish());
        // bindCampaignDetails dereferences campaignResult straight away, so the launching Intent
        // must carry this extra.
        campaignResult = (CampaignResult) getIntent().getSerializableExtra("intent_key_camp_info");
        bindCampaignDetails();

        AdView adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }
}
