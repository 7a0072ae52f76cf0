/*
 * Builds the settings screen: a header showing login state and membership, plus a row of links to
 * about, contact, rating, sharing, policy, terms and purchase-agreement pages. onCreate binds the
 * header views and registers one shared click handler, onClick, for all tappable views. The header
 * is never filled directly in onCreate; it is redrawn only when the "Update" channel of
 * EventBusHub emits. The emitted Boolean is ignored, and every value is re-read from
 * ResumeStore.preferences (ifLogin, memberName, avatar, isVip, isFVip, vipType, expirationDate).
 * Policy and terms open WebLoadAct with "title" and "url" extras, which that activity reads to set
 * its title and load the page.
 */
package com.dalterel.resumemaker.act;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.kaopiz.kprogresshud.HudUtils;
import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.vip.PurchaseAgreementActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import eventbus.EventBusHub;
import app.export.MarketUtils;
import app.export.ResumeStore;

public class SetAct extends BaseAct implements View.OnClickListener {

    public static final int DEFAULT_INT = 0b0;
    /**
     * Header views kept as fields so the Update observer can restyle them; renewButton and the
     * renewal_text click target are the same view.
     */
    public TextView nameText;
    public ImageView backgroundImage;
    public CircleImageView avatarView;
    public ConstraintLayout vipCard;
    public TextView vipTypeText;
    public TextView expirationText;
    public TextView renewButton;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Each listed view routes to onClick below, which switches on the view id.
        findViewById(R.id.about_image).setOnClickListener(this);
        findViewById(R.id.policy_text).setOnClickListener(this);
        findViewById(R.id.terms_text).setOnClickListener(this);
        findViewById(R.id.connect_us_image).setOnClickListener(this);
        findViewById(R.id.rate_image).setOnClickListener(this);
        findViewById(R.id.share_image).setOnClickListener(this);
        findViewById(R.id.back_image).setOnClickListener(this);
        findViewById(R.id.renewal_text).setOnClickListener(this);
        findViewById(R.id.avatar_image).setOnClickListener(this);
        findViewById(R.id.camera_iv).setOnClickListener(this);
        findViewById(R.id.purchase_agreement_image).setOnClickListener(this);
        nameText = findViewById(R.id.name_text);
        backgroundImage = findViewById(R.id.background_iv);
        avatarView = findViewById(R.id.avatar_image);
        vipCard = findViewById(R.id.vip_card);
        vipTypeText = findViewById(R.id.vip_type_text);
        expirationText = findViewById(R.id.expiration_text);
        renewButton = findViewById(R.id.renewal_text);
        ImageView checkImageView = (ImageView) findViewById(R.id.default_mode_check_image);
        // The observer is tied to this activity as lifecycle owner, so it stops receiving when the
        // activity is destroyed. Every branch sets the same views (background, card, colors,
        // texts, button), so the header never keeps styling from an earlier state.
        EventBusHub.channel("Update").observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Login is read from preferences with a false default, so a missing key is treated
                // as logged out.
                if(ResumeStore.preferences.getBoolean("ifLogin", false)){
                    SetAct.this.nameText.setText(ResumeStore.preferences.getString("memberName", ""));
                    String str = ResumeStore.preferences.getString("avatar", "");
                    // The placeholder shows until the avatar URL loads; an empty stored URL leaves
                    // the default avatar icon.
                    RequestBuilder<Drawable> mRequestBuilder = Glide.with(SetAct.this).load(str).placeholder(R.drawable.icon_default_avatar);
                    mRequestBuilder.into(SetAct.this.avatarView);
                    // Members get gold styling and their stored type and expiration text; the
                    // button reads as the existing-member label.
                    if(ResumeStore.preferences.getBoolean("isVip", false)){
                        SetAct.this.backgroundImage.setBackground(ContextCompat.getDrawable(SetAct.this, R.drawable.image_vip_background));
                        SetAct.this.vipCard.setBackground(ContextCompat.getDrawable(SetAct.this, R.drawable.shape_floral_white_card_6));
                        SetAct.this.vipTypeText.setTextColor(ContextCompat.getColor(SetAct.this, R.color.golden_rod));
                        SetAct.this.expirationText.setTextColor(ContextCompat.getColor(SetAct.this, R.color.golden_rod));
                        SetAct.this.renewButton.setBackground(ContextCompat.getDrawable(SetAct.this, R.drawable.shape_renew_bt_background));
                        SetAct.this.vipTypeText.setText(ResumeStore.preferences.getString("vipType", ""));
                        SetAct.this.expirationText.setText(ResumeStore.preferences.getString("expirationDate", ""));
                        SetAct.this.renewButton.setText(getString(R.string.existing_vip));
                        // A lifetime member (isFVip) replaces the expiration text set just above
                        // and hides the renew button, so this check must come after the general
                        // VIP text.
                        if(ResumeStore.preferences.getBoolean("isFVip", false)){
                            SetAct.this.expirationText.setText(getString(R.string.forever_fvip_text));
                            SetAct.this.renewButton.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        SetAct.this.backgroundImage.setBackground(ContextCompat.getDrawable(SetAct.this, R.drawable.image_none_vip_background));
                        SetAct.this.vipCard.setBackground(ContextCompat.getDrawable(SetAct.this, R.drawable.shape_none_vip_background));
                        SetAct.this.vipTypeText.setTextColor(ContextCompat.getColor(SetAct.this, R.color.dark_goldenrod));
                        SetAct.this.expirationText.setTextColor(ContextCompat.getColor(SetAct.this, R.color.golden_rod_2));
                        SetAct.this.renewButton.setBackground(ContextCompat.getDrawable(SetAct.this, R.drawable.shape_none_vip_renew_bt));
                        SetAct.this.vipTypeText.setText(getString(R.string.non_vip));
                        SetAct.this.expirationText.setText(getString(R.string.enter_vip_center));
                        SetAct.this.renewButton.setText(getString(R.string.buy_vip));
                        SetAct.this.renewButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A literal label rather than a string resource, so this text is not
                    // localized.
                    SetAct.this.nameText.setText("未登录");
                    // Loading an empty string leaves the placeholder avatar shown, clearing any
                    // member avatar from a previous update.
                    String str = "";
                    RequestBuilder<Drawable> mRequestBuilder = Glide.with(SetAct.this).load(str).placeholder(R.drawable.icon_default_avatar);
                    mRequestBuilder.into(SetAct.this.avatarView);
                    // Logged-out styling matches the non-member branch exactly, so both states
                    // look the same apart from the name and avatar.
                    SetAct.this.backgroundImage.setBackground(ContextCompat.getDrawable(SetAct.this, R.drawable.image_none_vip_background));
                    SetAct.this.vipCard.setBackground(ContextCompat.getDrawable(SetAct.this, R.drawable.shape_none_vip_background));
                    SetAct.this.vipTypeText.setTextColor(ContextCompat.getColor(SetAct.this, R.color.dark_goldenrod));
                    SetAct.this.expirationText.setTextColor(ContextCompat.getColor(SetAct.this, R.color.golden_rod_2));
                    SetAct.this.renewButton.setBackground(ContextCompat.getDrawable(SetAct.this, R.drawable.shape_none_vip_renew_bt));
                    SetAct.this.vipTypeText.setText(getString(R.string.non_vip));
                    SetAct.this.expirationText.setText(getString(R.string.enter_vip_center));
                    SetAct.this.renewButton.setText(getString(R.string.buy_vip));
                    SetAct.this.renewButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.about_image:
                startActivity(new Intent(SetAct.this, AboutAct.class));
                break;
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.rate_image:
                // The application context from App.instance is used only to query the package
                // manager.
                Context context;
                context = App.instance;
                Intent intent = new Intent();
                // Probe intent with a fixed market details URI: if no activity resolves it, there
                // is taken to be no app-store client.
                intent.setData(Uri.parse("market://details?id=android.browser"));
                boolean hasMarket = false;
                // MATCH_DEFAULT_ONLY counts only activities that accept implicit intents with the
                // default category, i.e. what startActivity could actually launch.
                if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() != 0) {
                    hasMarket = true;
                }
                if(hasMarket) {
                    String str = getPackageName();
                    String str2 = getPackageName();
                    // The real rating intent points at this app's own package id.
                    Uri uri = Uri.parse("market://details?id=" + str);
                    Intent intent2 = new Intent("android.intent.action.VIEW", uri);
                    // When MarketUtils names a store package, the intent is pinned to it;
                    // otherwise any handler of market URIs may open it.
                    if(MarketUtils.getMarketPackage() != null) {
                        intent2.setPackage(MarketUtils.getMarketPackage());
                    }
                    // NEW_TASK lets the store open in its own task instead of this activity's
                    // stack.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        uri = Uri.parse("market://details?id=" + str2);
                        intent2 = new Intent("android.intent.action.VIEW", uri);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(intent2);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            HudUtils.showToast(getString(R.string.toast_uninstall_google_play));
                        }
                    }
                } else {
                    HudUtils.showToast(getString(R.string.toast_uninstall_google_play));
                }
                break;
            case R.id.connect_us_image:
                startActivity(new Intent(SetAct.this, ConnectAct.class));
                break;
            case R.id.share_image:
                // Opens the download page in whatever app handles VIEW for web URLs; there is no
                // fallback here.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.appmaker.example/app_download?name=phoneclone")));
                break;
            case R.id.policy_text:
                try {
                    getPackageManager().getApplicationInfo("com.dalterel.resumemaker", PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // App.isChinese picks the language parameter of the page URL; the title extra
                // comes from resources in both cases.
                if(App.isChinese) {
                    startActivity(new Intent(SetAct.this, WebLoadAct.class).putExtra("title", App.instance.getString(R.string.privacy_statement)).putExtra("url", "https://privacy.appmaker.example/app/privacy?name=easy-jianli&os=android&language=zh&channel=1"));
                } else {
                    startActivity(new Intent(SetAct.this, WebLoadAct.class).putExtra("title", App.instance.getString(R.string.privacy_statement)).putExtra("url", "https://privacy.appmaker.example/app/privacy?name=easy-jianli&os=android&language=en&channel=1"));
                }
                break;
            case R.id.terms_text:
                try {
                    getPackageManager().getApplicationInfo("com.dalterel.resumemaker", PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Same zh/en choice as the policy page, pointing at the user-agreement path
                // instead.
                if(App.isChinese){
                    startActivity(new Intent(SetAct.this, WebLoadAct.class).putExtra("title", App.instance.getString(R.string.terms_of_use)).putExtra("url", "https://privacy.appmaker.example/app/userAgreement?name=easy-jianli&os=android&language=zh&channel=1"));
                } else {
                    startActivity(new Intent(SetAct.this, WebLoadAct.class).putExtra("title", App.instance.getString(R.string.terms_of_use)).putExtra("url", "https://privacy.appmaker.example/app/userAgreement?name=easy-jianli&os=android&language=en&channel=1"));
                }
                break;
            case R.id.purchase_agreement_image:
                startActivity(new Intent(SetAct.this, PurchaseAgreementActivity.class));
                break;
            case R.id.camera_iv:
                // When logged out the camera icon only shows a toast; when logged in this branch
                // does nothing.
                if(!ResumeStore.preferences.getBoolean("ifLogin", false)){
                    Toast.makeText(this, "尚未登陆", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
